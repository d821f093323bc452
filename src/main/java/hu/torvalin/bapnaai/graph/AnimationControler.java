package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.gui.MainWindow;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnimationControler {
	
	private NodeListTransformator transformator;
	
	private List<LogicalNode> newNodeList;
	
	void setNewNodeList(final TwoThreeTree<?> newTree, final MainWindow mainWindow) {
		transformator = new NodeListTransformator(newTree, mainWindow.windowWidth);		// a végső fa csúcslistája, ebből vesszük az új csúcsok pozícióit
		newNodeList = transformator.createList();		
	}
	
	boolean isFinalPositionReached(final List<LogicalNode> source) {
		for (LogicalNode LogicalNode : source) {
			if (movedHorizontally(LogicalNode) || movedVertically(LogicalNode)) {
				return false;
			}
		}
		return true;		
	}
	
	private boolean movedVertically(final LogicalNode LogicalNode) {
		if (Math.abs(LogicalNode.getCurrentVerticalCoord() - LogicalNode.getVerticalCoord()) >= 1.0f) {
			return true;
		}
		return false;
	}
	
	private boolean movedHorizontally(final LogicalNode LogicalNode) {
		if (Math.abs(LogicalNode.getCurrentHorizontalCoord() - LogicalNode.getHorizontalCoord()) >= 1.0f) {
			return true;
		}
		return false;
	}
	
	public void approximatePositions(final List<LogicalNode> source) {
		for (LogicalNode LogicalNode : source) {
			if (movedHorizontally(LogicalNode)) {
				if (LogicalNode.getCurrentHorizontalCoord() < LogicalNode.getHorizontalCoord()) {
					LogicalNode.moveCurrentHorizontalCoord(1.0f);
				} else {
					LogicalNode.moveCurrentHorizontalCoord(-1.0f);
				}
			}
			if (movedVertically(LogicalNode)) {
				if (LogicalNode.getCurrentVerticalCoord() < LogicalNode.getVerticalCoord()) {
					LogicalNode.moveCurrentVerticalCoord(1.0f);
				} else {
					LogicalNode.moveCurrentVerticalCoord(-1.0f);
				}
			}
		}
	}
		
	public List<LogicalNode> updateFixNodePositions(final List<LogicalNode> oldList, final List<LogicalNode> newList) {
		List<LogicalNode> updatedList = new ArrayList<LogicalNode>();
		for (LogicalNode LogicalNode : oldList) {
			LogicalNode LogicalNodeTmp;
			if (LogicalNode.isLeaf()) {
				LogicalNodeTmp = new LogicalNode(LogicalNode.getLeftKey(), LogicalNode.getHorizontalCoord(), LogicalNode.getVerticalCoord(), LogicalNode.getNodeId());
				
			} else {
				LogicalNodeTmp = new LogicalNode(LogicalNode.getLeftKey(), LogicalNode.getRightKey(), LogicalNode.getHorizontalCoord(), LogicalNode.getVerticalCoord(), LogicalNode.getNodeId(), 
														LogicalNode.getLeftChildId(), LogicalNode.getMidCildId(), LogicalNode.getRightChildId());
			}
			LogicalNodeTmp.setCollapsed(LogicalNode.isCollapsed());
			updatedList.add(LogicalNodeTmp);
		}
		
		for (LogicalNode oldList2 : updatedList) {
			for (LogicalNode newList2 : newList) {
				if (oldList2.getNodeId() == newList2.getNodeId()) {
					oldList2.setHorizontalCoord(newList2.getHorizontalCoord());
					oldList2.setVerticalCoord(newList2.getVerticalCoord());
				}
			}
		}
		return updatedList;
	}
	
	public void addNewLeaf(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode Nodes : newNodeList) {		// ha létezik megfelelő azonosító szerepeltetve a controller listájában
			if (Nodes.getNodeId() == nodeAId) {		// akkor a megfelelő csomópont helyére berakunk egy üres kulcsú levelet
				LogicalNode newLeaf = new LogicalNode("", Nodes.getHorizontalCoord(), Nodes.getVerticalCoord(), Nodes.getNodeId());
				internList.add(newLeaf);
			}
		}
	}
	
	public void addNewInternalNode(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode Nodes : newNodeList) {
			if (Nodes.getNodeId() == nodeAId) {
				LogicalNode newNode = new LogicalNode("-", "-", Nodes.getHorizontalCoord(), Nodes.getVerticalCoord(), Nodes.getNodeId(), -1, -1, -1);
				internList.add(newNode);
			}
		}
	}
	
	public void killANode(int nodeAId, final List<LogicalNode> internList) {
		Iterator<LogicalNode> internItr = internList.iterator();
		while (internItr.hasNext()) {
			LogicalNode LogicalNode = internItr.next();
			if (LogicalNode.getNodeId() == nodeAId) {
				internItr.remove();
			}
		}
	}
	
	public void setAMidChild(final int nodeAId, final int nodeBId, final List<LogicalNode> internList) {
		for (LogicalNode LN : internList) {
			if (LN.getNodeId() == nodeAId) {
				LN.setMidChild(nodeBId);
			}
		}
	}
	
	public void setALeftChild(final int nodeAId, final int nodeBId, final List<LogicalNode> internList) {
		for (LogicalNode LN : internList) {
			if (LN.getNodeId() == nodeAId) {
				LN.setLeftChild(nodeBId);
			}
		}
	}
	
	public void setARightChild(final int nodeAId, final int nodeBId, final List<LogicalNode> internList) {
		for (LogicalNode LN : internList) {
			if (LN.getNodeId() == nodeAId) {
				LN.setRightChild(nodeBId);
			}
		}
	}
	
	public void removeMidChild(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode LN : internList) {
			if (LN.getNodeId() == nodeAId) {
				LN.setMidChild(-1);
			}
		}
	}
	
	public void setLeftKeyFromString(final int nodeAId, final String key, final List<LogicalNode> internList) {
		for (LogicalNode LN : internList) {
			if (LN.getNodeId() == nodeAId) {
				LN.setLeftKey(key);
			}
		}
	}
	
	public void setRightKeyFromString(final int nodeAId, final String key, final List<LogicalNode> internList) {
		for (LogicalNode LN : internList) {
			if (LN.getNodeId() == nodeAId) {
				LN.setRightKey(key);
			}
		}
	}
	
	public void removeLeftChild(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode Nodes : internList) {
			if (Nodes.getNodeId() == nodeAId) {
				Nodes.setLeftChild(-1);
			}
		}
	}
	
	public void removeRightChild(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode Nodes : internList) {
			if (Nodes.getNodeId() == nodeAId) {
				Nodes.setRightChild(-1);
			}
		}
	}
}
