/*
 * Applies the steps of a tree operation to a working list of drawable nodes and moves those nodes
 * toward their target coordinates. setNewNodeList builds the node list of the finished tree.
 * addNewLeaf and addNewInternalNode take the positions of new nodes from that list, so it must run
 * before them. Animator.setFinalTree is where it is called. The other mutators look nodes up by id
 * in whatever list the caller passes. The stepping pair approximatePositions and
 * isFinalPositionReached is meant to be called repeatedly, for example once per timer tick, until
 * the check returns true.
 */
package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.gui.MainWindow;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnimationControler {
	
	private NodeListTransformator transformator;
	
	/**
	 * Laid-out nodes of the final tree. It is only read here, as the source of coordinates for
	 * nodes created during replay.
	 */
	private List<LogicalNode> newNodeList;
	
	void setNewNodeList(final TwoThreeTree<?> newTree, final MainWindow mainWindow) {
		transformator = new NodeListTransformator(newTree, mainWindow.windowWidth);		// a végső fa csúcslistája, ebből vesszük az új csúcsok pozícióit
		newNodeList = transformator.createList();		
	}
	
	/**
	 * Returns true when every node is within 1 unit of its target on both axes. An empty list
	 * returns true.
	 */
	boolean isFinalPositionReached(final List<LogicalNode> source) {
		for (LogicalNode node : source) {
			if (movedHorizontally(node) || movedVertically(node)) {
				return false;
			}
		}
		return true;		
	}
	
	/**
	 * Uses a 1.0 threshold. For example, current 10.5 and target 10 differ by 0.5, so the node
	 * counts as in place.
	 */
	private boolean movedVertically(final LogicalNode node) {
		if (Math.abs(node.getCurrentVerticalCoord() - node.getVerticalCoord()) >= 1.0f) {
			return true;
		}
		return false;
	}
	
	private boolean movedHorizontally(final LogicalNode node) {
		if (Math.abs(node.getCurrentHorizontalCoord() - node.getHorizontalCoord()) >= 1.0f) {
			return true;
		}
		return false;
	}
	
	/**
	 * Moves each node by exactly 1 unit per axis per call, and only while it is at least 1 unit
	 * away. The step equals the threshold, so it never overshoots. For example, current 3 and
	 * target 5.5 go to 4, then 5, then stop at a gap of 0.5, at which point isFinalPositionReached
	 * returns true.
	 */
	public void approximatePositions(final List<LogicalNode> source) {
		for (LogicalNode node : source) {
			if (movedHorizontally(node)) {
				if (node.getCurrentHorizontalCoord() < node.getHorizontalCoord()) {
					node.moveCurrentHorizontalCoord(1.0f);
				} else {
					node.moveCurrentHorizontalCoord(-1.0f);
				}
			}
			if (movedVertically(node)) {
				if (node.getCurrentVerticalCoord() < node.getVerticalCoord()) {
					node.moveCurrentVerticalCoord(1.0f);
				} else {
					node.moveCurrentVerticalCoord(-1.0f);
				}
			}
		}
	}
		
	/**
	 * Builds fresh copies of the old nodes, keeping keys, child ids and the collapsed flag, so the
	 * nodes in oldList are not modified. Each copy then takes the target coordinates of the node
	 * with the same id in newList. A node with no match keeps its old target. Leaves use the
	 * single-key constructor and internal nodes the full one.
	 */
	public List<LogicalNode> updateFixNodePositions(final List<LogicalNode> oldList, final List<LogicalNode> newList) {
		List<LogicalNode> updatedList = new ArrayList<LogicalNode>();
		for (LogicalNode node : oldList) {
			LogicalNode nodeCopy;
			if (node.isLeaf()) {
				nodeCopy = new LogicalNode(node.getLeftKey(), node.getHorizontalCoord(), node.getVerticalCoord(), node.getNodeId());
				
			} else {
				nodeCopy = new LogicalNode(node.getLeftKey(), node.getRightKey(), node.getHorizontalCoord(), node.getVerticalCoord(), node.getNodeId(), 
														node.getLeftChildId(), node.getMidChildId(), node.getRightChildId());
			}
			nodeCopy.setCollapsed(node.isCollapsed());
			updatedList.add(nodeCopy);
		}
		
		for (LogicalNode updatedNode : updatedList) {
			for (LogicalNode newNode : newList) {
				if (updatedNode.getNodeId() == newNode.getNodeId()) {
					updatedNode.setHorizontalCoord(newNode.getHorizontalCoord());
					updatedNode.setVerticalCoord(newNode.getVerticalCoord());
				}
			}
		}
		return updatedList;
	}
	
	public void addNewLeaf(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode node : newNodeList) {		// ha létezik megfelelő azonosító szerepeltetve a controller listájában
			if (node.getNodeId() == nodeAId) {		// akkor a megfelelő csomópont helyére berakunk egy üres kulcsú levelet
				LogicalNode newLeaf = new LogicalNode("", node.getHorizontalCoord(), node.getVerticalCoord(), node.getNodeId());
				// The leaf gets an empty key here. A later LEFT_KEY_SET step can fill it. If the
				// id is not in newNodeList, nothing is added.
				internList.add(newLeaf);
			}
		}
	}
	
	public void addNewInternalNode(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode node : newNodeList) {
			if (node.getNodeId() == nodeAId) {
				// Uses "-" as placeholder keys and -1 for all three child ids, meaning no child,
				// until later SET steps fill them in.
				LogicalNode newNode = new LogicalNode("-", "-", node.getHorizontalCoord(), node.getVerticalCoord(), node.getNodeId(), -1, -1, -1);
				internList.add(newNode);
			}
		}
	}
	
	/**
	 * Removes through the iterator so that deleting while traversing does not throw
	 * ConcurrentModificationException. Every node with the id is removed.
	 */
	public void killANode(int nodeAId, final List<LogicalNode> internList) {
		Iterator<LogicalNode> internItr = internList.iterator();
		while (internItr.hasNext()) {
			LogicalNode node = internItr.next();
			if (node.getNodeId() == nodeAId) {
				internItr.remove();
			}
		}
	}
	
	/**
	 * This and the following setters change every node in the list whose id matches. If no node
	 * has the id, the call does nothing.
	 */
	public void setAMidChild(final int nodeAId, final int nodeBId, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setMidChild(nodeBId);
			}
		}
	}
	
	public void setALeftChild(final int nodeAId, final int nodeBId, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setLeftChild(nodeBId);
			}
		}
	}
	
	public void setARightChild(final int nodeAId, final int nodeBId, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setRightChild(nodeBId);
			}
		}
	}
	
	/**
	 * The remove methods write -1, the same "no child" value that addNewInternalNode uses.
	 */
	public void removeMidChild(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setMidChild(-1);
			}
		}
	}
	
	public void setLeftKeyFromString(final int nodeAId, final String key, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setLeftKey(key);
			}
		}
	}
	
	public void setRightKeyFromString(final int nodeAId, final String key, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setRightKey(key);
			}
		}
	}
	
	public void removeLeftChild(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setLeftChild(-1);
			}
		}
	}
	
	public void removeRightChild(final int nodeAId, final List<LogicalNode> internList) {
		for (LogicalNode node : internList) {
			if (node.getNodeId() == nodeAId) {
				node.setRightChild(-1);
			}
		}
	}
}
