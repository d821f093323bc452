/*
 * Keeps Comparable values in a 2-3 tree whose values sit only in leaves. Interior nodes hold one
 * or two separating keys, each the smallest value under the child that follows it. A tree holding
 * one value is a root with a single leaf in its right slot. Insert and remove start a new log and
 * append an OperationLoggerElement for the node creations, key and child-slot changes and node
 * removals they make, then return that list. Insert finds the lowest interior node with
 * lastInterior and splits full nodes upward; remove rewrites an ancestor key equal to the value,
 * detaches the leaf in removeFromLeaf, and lets eliminationControler merge or borrow around
 * keyless holes. Both operations and initSearch share one search-path list of visited node ids.
 */
package hu.torvalin.bapnaai.tree;

import hu.torvalin.bapnaai.Properties;

import java.util.ArrayList;
import java.util.List;

/**
 * Interior nodes use the left and right child slots with one key, and add the median slot only
 * alongside a right key. A node whose right key is null counts as one-key in every check that
 * picks a split, merge or borrow step. Leaves are told apart with isLeaf and carry their value as
 * the left key, which is what search and the key updates read.
 */
public class TwoThreeTree<T extends Comparable<T>> {
	
	/**
	 * Source of node ids, increased once per node created and never decreased, so ids are not
	 * reused after nodes are dropped; these ids are what the log and the search path report.
	 */
	private int idOfNextNode = 0;
	/**
	 * Null while the tree is empty, otherwise an interior node. When it holds a single value, the
	 * root has no left child and keeps the one leaf in its right slot, with that value as its key.
	 */
	private Node<T> root;
	/**
	 * One list shared by initSearch, getSearchPath, insert and remove; each of them clears and
	 * refills this same object, so a list handed out earlier changes with later calls.
	 */
	private List <Integer> searchPath = new ArrayList<Integer>();
	/**
	 * Replaced by a new list at the start of each insert and remove, so a log returned earlier is
	 * not appended to afterwards; the private helpers write into whichever list is current.
	 */
	private List <OperationLoggerElement> operationLog;
	
	
        /**
         * Returns the root of the tree.
         * @return the root of the tree
         */
	public Node<T> getRoot() {
		return root;
	}
	
        /**
         * Return the search path of a given value.
         * @param value the given value
         * @return the search path of a given value
         */
	public List<Integer> initSearch(T value){
		// search only appends, so the path from the previous call has to be dropped first.
		searchPath.clear();
		// Example: take root key 5, left child key 3 over leaves 1 and 3, and right child key 7
		// over leaves 5 and 7. Searching 7 yields the root id, the right child id and leaf 7's id;
		// searching 6 ends in NO_SUCH_ITEM instead.
		search(root, value);
		// The shared list itself is returned, so the next search, insert or remove rewrites what
		// the caller holds.
		return searchPath;
	}
	
        /**
         * Return the actual search path. 
         * @return the actual search path.
         */
        public List<Integer> getSearchPath(){
            // Holds different paths depending on the last call. After insert it is the path to the
            // new leaf, and after a failed insert the path that found the duplicate. After remove
            // it is the path computed before the leaf was taken out, whose ids may name nodes that
            // are gone.
            return searchPath;
        }
        
        /**
         * Inserts an element with a given value in the tree.
         * @param value the value to insert
         * @return the log of the operation
         * @throws AlreadyContainsException if the given value is already in the tree
         */
	public List <OperationLoggerElement> insert(T value) throws AlreadyContainsException{
            // A new list per call, so the exception paths below return nothing into an older log.
            operationLog = new ArrayList<OperationLoggerElement>();
            searchPath.clear();
            // An empty tree gets an interior root plus one leaf, both built with the value. The
            // leaf goes in the root's right slot and the left slot stays null, the single-value
            // shape the other methods test for.
            if(root == null){
                root = new Node<T>(idOfNextNode++,value);
                operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_INTERNAL_NODE));
                Node<T> newNode = new Node<T>(idOfNextNode++, value);
                operationLog.add(new OperationLoggerElement(newNode.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_LEAF));
                operationLog.add(new OperationLoggerElement(newNode.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
                // The leaf's parent link is set so lastInterior can climb from the leaf back to
                // the root.
                newNode.setParent(root);
                root.setRightChild(newNode);
                operationLog.add(new OperationLoggerElement(root.getNodeId(), newNode.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
            }
            else{
                // The duplicate check reuses the path that search leaves in the shared list.
                search(root, value);
                // The path ends with the matching leaf's id when the value is present and with
                // NO_SUCH_ITEM otherwise.
                int leafId = searchPath.get(searchPath.size()-1);
                if(leafId != Properties.NO_SUCH_ITEM){
                    // Thrown before any node is created, so the tree is unchanged, though the log
                    // has already been reset.
                    throw new AlreadyContainsException();
                }
                // n is the lowest interior node on the value's path, whose children are leaves.
                // The new leaf is attached under it or, if n is full, under a node split off from
                // it.
                Node<T> n = lastInterior(root, value);
                // The new leaf takes the next id and the value as its key, as the two log entries
                // record.
                Node<T> m = new Node<T>(idOfNextNode++, value);
                operationLog.add(new OperationLoggerElement(m.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_LEAF));
                operationLog.add(new OperationLoggerElement(m.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
                // Attaching may split n and its ancestors one level at a time, possibly up to a
                // new root.
                insert(n, m, value);
            }
            // The path is recomputed after restructuring so getSearchPath reports where the new
            // leaf finally sits, including ids of nodes created by splits.
            searchPath.clear();
            search(root, value);
            return operationLog;
	}
        
        /**
         * Walks from n toward value, appending each interior node's id and ending with either the
         * id of a leaf equal to value or NO_SUCH_ITEM. It changes no node, so insert and remove
         * run it before restructuring to decide what to do.
         */
        private void search(Node<T> n,  T value){
            // A null node is met on an empty tree or in the empty left slot of a single-value
            // root, e.g. searching 3 when the root holds only 5.
            if(n == null)
                searchPath.add(Properties.NO_SUCH_ITEM);
            else if(n.isLeaf()){
                // A leaf matches only when its key compares equal to value; the leaf's own id is
                // recorded only on a match.
                if(n.getLeftKey().compareTo(value) == 0)
                    searchPath.add(n.getNodeId());
                else
                    searchPath.add(Properties.NO_SUCH_ITEM);
            }
            else{
                // Routing: below the left key go left; otherwise go right when there is no right
                // key, median when below the right key, and right at or above it. Example: keys 4
                // and 7 send 3 left, 4 and 6 to the median, and 7 or 9 right.
                searchPath.add(n.getNodeId());
                if(value.compareTo(n.getLeftKey())<0)
                    search(n.getLeftChild(), value);
                else
                    if(n.getRightKey() == null)
                        search(n.getRightChild(), value);
                    else
                        if(value.compareTo(n.getRightKey())<0)
                            search(n.getMedianChild(), value);
                        else
                            search(n.getRightChild(), value);    
            }
        }
        
        /**
         * Returns the lowest interior node on value's path, following the same routing as search.
         * It is the attach point for insert and the node whose leaf remove detaches.
         */
        private Node<T> lastInterior(Node<T> node, T value){
            // Reaching a leaf means the previous node was the lowest interior one, so its parent
            // is returned.
            if(node.isLeaf())
                return node.getParent();
            if(value.compareTo(node.getLeftKey()) < 0){
                // Only the single-value root has an empty left slot; a smaller value stops there
                // and the root itself is returned, so insert can fill that slot.
                if(node.getLeftChild() == null)
                    return node;
                return lastInterior(node.getLeftChild(), value);
            }
            
            else
                if(node.getRightKey() == null)
                    return lastInterior(node.getRightChild(), value);
                else
                    if(value.compareTo(node.getRightKey())<0)
                        return lastInterior(node.getMedianChild(), value);
                    else
                        return lastInterior(node.getRightChild(), value);
        }
        
	
	/**
	 * Attaches nodeToBeInserted under parentNode, with value as the key that separates it; the new
	 * node is a leaf or a node split off one level below. A full root is handled apart because
	 * splitting it must create a new root. A full non-root passes a split-off node to its own
	 * parent by calling back here.
	 */
	private void insert(Node<T> parentNode, Node<T> nodeToBeInserted, T value){
            if(parentNode == root && parentNode.getRightKey() != null)
                insertToTwoKeyRoot(parentNode, nodeToBeInserted, value);
            else
                if(parentNode.getRightKey() == null)
                    insertToOneKeyNode(parentNode, nodeToBeInserted, value);
                else
                    insertToTwoKeyNode(parentNode, nodeToBeInserted, value);
	}
	
        
        /**
         * Adds the new child to a one-key node, making it two-key or, for the single-value root,
         * filling its empty left slot. Each key stays equal to the smallest value under the child
         * to its right, and nothing propagates upward.
         */
        private void insertToOneKeyNode(Node<T> parentNode, Node<T> nodeToBeInserted, T value){
            // Set first because every branch below keeps the new node directly under parentNode.
            nodeToBeInserted.setParent(parentNode);
            // Only the single-value root lacks a left child, so this branch handles at most two
            // leaves.
            if(parentNode.getLeftChild() == null){
                // Smaller than the only value: the new leaf fills the empty left slot, and the
                // key, already the right leaf's value, stays.
                if(value.compareTo(parentNode.getLeftKey())<0){
                    parentNode.setLeftChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.LEFT_CHILD_SET));
                }
                else{
                    // Logged before the move so the entry names the leaf that was on the right.
                    // Example: root key 5 with leaf 5 on the right, insert 8: leaf 5 moves left,
                    // leaf 8 goes right and the key becomes 8.
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), parentNode.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                    parentNode.setLeftChild(parentNode.getRightChild());
                    parentNode.setRightChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, nodeToBeInserted.getLeftKey().toString(), Properties.LEFT_KEY_SET));
                    parentNode.setLeftKey(nodeToBeInserted.getLeftKey());
                }
            }
            else
                if(value.compareTo(parentNode.getLeftKey())<0){
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, parentNode.getLeftKey().toString(), Properties.RIGHT_KEY_SET));
                    parentNode.setRightKey(parentNode.getLeftKey());
                    // The new node and the old left child are ordered by comparing value with that
                    // child's key. Example: key 5 over leaves 3 and 5; inserting 1 gives keys 3
                    // and 5 over 1, 3, 5, while inserting 4 gives keys 4 and 5 over 3, 4, 5.
                    if(value.compareTo(parentNode.getLeftChild().getLeftKey())<0){
                        parentNode.setMedianChild(parentNode.getLeftChild());
                        operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), parentNode.getLeftChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));
                        // Read from the old left child before the new node replaces it.
                        parentNode.setLeftKey(parentNode.getLeftChild().getLeftKey());
                        operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, parentNode.getLeftChild().getLeftKey().toString(), Properties.LEFT_KEY_SET));
                        parentNode.setLeftChild(nodeToBeInserted);
                        operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.LEFT_CHILD_SET));
                    }
                    else{
                        parentNode.setMedianChild(nodeToBeInserted);
                        operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.MEDIAN_CHILD_SET));
                        parentNode.setLeftKey(value);
                        operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
                    }
                }
                else{
                    // At or above the key, the old right child shifts to the median slot and the
                    // new node takes the right slot, with value as the right key. Example: key 5
                    // over 3 and 5, insert 7, gives keys 5 and 7 over 3, 5, 7.
                    parentNode.setMedianChild(parentNode.getRightChild());
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), parentNode.getRightChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));
                    parentNode.setRightChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    parentNode.setRightKey(value);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.RIGHT_KEY_SET));
                }
        }
        
        /**
         * Splits a full non-root node that receives a fourth child. parentNode keeps the two
         * smallest children under one key, and a new node y takes the two largest. y is passed to
         * the parent with the smallest value under y as its key, and the parent may itself be
         * full, so the split can climb.
         */
        private void insertToTwoKeyNode(Node<T> parentNode, Node<T> nodeToBeInserted, T value){
            // The new child lands in parentNode's half, so y is built from the old median and
            // right children.
            if(value.compareTo(parentNode.getLeftKey())<0){
                nodeToBeInserted.setParent(parentNode);
                // y is created with the old right key, the smallest value under the old right
                // child, which becomes y's right child.
                Node<T> y = new Node<T>(idOfNextNode++, parentNode.getRightKey());
                operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_INTERNAL_NODE));
                y.setRightChild(parentNode.getRightChild());
                // Moved children must point back to y, or later climbs through getParent would
                // reach parentNode.
                y.getRightChild().setParent(y);
                operationLog.add(new OperationLoggerElement(y.getNodeId(), parentNode.getRightChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, parentNode.getRightKey().toString(), Properties.LEFT_KEY_SET));
                operationLog.add(new OperationLoggerElement(y.getNodeId(), parentNode.getMedianChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                y.setLeftChild(parentNode.getMedianChild());
                y.getLeftChild().setParent(y);
                // y hangs under the same parent as parentNode, which receives it through the
                // recursive insert.
                y.setParent(parentNode.getParent());
                // Decides whether the new child goes before or after the old left child by
                // comparing with that child's key.
                if(value.compareTo(parentNode.getLeftChild().getLeftKey()) < 0){                    
                    // z keeps the old left child while the new node takes its slot; z becomes the
                    // right child.
                    Node<T> z = parentNode.getLeftChild();
                    
                    parentNode.setRightKey(null);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));                    
                    parentNode.setMedianChild(null);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES)); 
                    
                    parentNode.setLeftChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.LEFT_CHILD_SET));
                    // The old left key was the smallest value under the old median, now y's left
                    // child, so it is the key y carries upward.
                    T temp = parentNode.getLeftKey();
                    
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), z.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    parentNode.setRightChild(z);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, z.getLeftKey().toString(), Properties.LEFT_KEY_SET));                    
                    parentNode.setLeftKey(z.getLeftKey());
                    
                    // Example: keys 4 and 7 over leaves 2, 4, 7 with 1 inserted: parentNode ends
                    // as key 2 over 1 and 2, y as key 7 over 4 and 7, and 4 is passed up with y.
                    insert(y.getParent(), y, temp);
                }
                else{
                    // The new child is larger than the old left child, so it takes the right slot
                    // and its value becomes the only key. Example: keys 4 and 7 over 2, 4, 7 with
                    // 3 inserted: parentNode becomes key 3 over 2 and 3, y becomes key 7 over 4
                    // and 7, and 4 goes up.
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));  
                    
                    parentNode.setRightKey(null);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES)); 
                    
                    parentNode.setMedianChild(null);                    
                    // Saved before the left key is overwritten below.
                    T temp = parentNode.getLeftKey();
                    
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    parentNode.setRightChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));                    
                    parentNode.setLeftKey(value);
                    insert(y.getParent(), y, temp);
                }
            }
            else{
                // The new child belongs in y's half. y is built with value; the first branch below
                // resets its key, and the second keeps it.
                Node<T> y = new Node<T>(idOfNextNode++, value);
                operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_INTERNAL_NODE));
                y.setParent(parentNode.getParent());
                // The new child ends up under y in both branches below.
                nodeToBeInserted.setParent(y);
                // Value falls between the two keys: y gets the new child and the old right child,
                // and parentNode keeps its left and old median children. Example: keys 4 and 7
                // over 2, 4, 7 with 5 inserted: parentNode is key 4 over 2 and 4, y is key 7 over
                // 5 and 7, and 5 goes up.
                if(value.compareTo(parentNode.getRightKey())<0){
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), parentNode.getRightChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));                    
                    y.setRightChild(parentNode.getRightChild());
                    y.getRightChild().setParent(y);
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, parentNode.getRightKey().toString(), Properties.LEFT_KEY_SET));                    
                    // y's key is the smallest value under its right child, the old right key.
                    y.setLeftKey(parentNode.getRightKey());
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.LEFT_CHILD_SET));
                    y.setLeftChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));                    
                    parentNode.setRightKey(null);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), parentNode.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    // The old median moves to the right slot because a one-key node uses only left
                    // and right.
                    parentNode.setRightChild(parentNode.getMedianChild());
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES)); 
                    parentNode.setMedianChild(null);
                    // value belongs to the new node, y's left child, so it is the smallest value
                    // under y.
                    insert(y.getParent(), y, value);
                    
                }
                else{
                    // Value is beyond the right key, so y takes the old right child on the left
                    // and the new child on the right. Example: keys 4 and 7 over 2, 4, 7 with 9
                    // inserted: y is key 9 over 7 and 9, parentNode is key 4 over 2 and 4, and 7
                    // goes up.
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), parentNode.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                    y.setLeftChild(parentNode.getRightChild());
                    y.getLeftChild().setParent(y);
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.RIGHT_CHILD_SET));                    
                    y.setRightChild(nodeToBeInserted);
                    // y keeps the value it was built with as its key, which this entry records.
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));                    
                    
                    // The old right key is the smallest value under y's left child, so it is the
                    // one passed up; it is saved before being cleared.
                    T temp = parentNode.getRightKey();
                    
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));                    
                    parentNode.setRightKey(null);
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), parentNode.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    parentNode.setRightChild(parentNode.getMedianChild());
                    operationLog.add(new OperationLoggerElement(parentNode.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES)); 
                    parentNode.setMedianChild(null);
                    insert(y.getParent(), y, temp);
                }
            }
        }
        
        
        
        /**
         * Splits the full root when a fourth child arrives. node keeps two children with one key
         * and a new node y takes the other two. A new root x gets node on the left and y on the
         * right with one key, so the tree grows one level and nothing goes further up.
         */
        private void insertToTwoKeyRoot(Node<T> node, Node<T> nodeToBeInserted, T value){
                        
            // Both new nodes are built with value, and every branch below then sets the keys of x
            // and y.
            Node<T> y = new Node<T>(idOfNextNode++, value);
            operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_INTERNAL_NODE)); 
            Node<T> x = new Node<T>(idOfNextNode++, value);
            operationLog.add(new OperationLoggerElement(x.getNodeId(), Properties.NOT_NEEDED, "", Properties.NEW_INTERNAL_NODE)); 
            // The root field switches to x before the branches, which only rearrange the nodes
            // below it.
            root = x;
            node.setParent(x);
            y.setParent(x);
            operationLog.add(new OperationLoggerElement(x.getNodeId(), node.getNodeId(), "", Properties.LEFT_CHILD_SET));                    
            x.setLeftChild(node);
            operationLog.add(new OperationLoggerElement(x.getNodeId(), y.getNodeId(), "", Properties.RIGHT_CHILD_SET));
            x.setRightChild(y);
            
            // New child in node's half: y takes the old median and right children.
            if(value.compareTo(node.getLeftKey())<0){                
                nodeToBeInserted.setParent(node);
                y.setRightChild(node.getRightChild());
                y.getRightChild().setParent(y);
                 operationLog.add(new OperationLoggerElement(y.getNodeId(), node.getRightChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                y.setLeftKey(node.getRightKey());
                operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, node.getRightKey().toString(), Properties.LEFT_KEY_SET));
                y.setLeftChild(node.getMedianChild());
                y.getLeftChild().setParent(y);                
                operationLog.add(new OperationLoggerElement(y.getNodeId(), node.getMedianChild().getNodeId(), "", Properties.LEFT_CHILD_SET)); 
                // Read before node's left key is overwritten below. It is the smallest value under
                // the old median, now y's left child, so it separates node from y at x.
                x.setLeftKey(node.getLeftKey());
                operationLog.add(new OperationLoggerElement(x.getNodeId(), Properties.NOT_NEEDED, node.getLeftKey().toString(), Properties.LEFT_KEY_SET));                
                
                // Same ordering as in insertToOneKeyNode: comparing with the old left child's key
                // decides whether the new node goes first or second.
                if(value.compareTo(node.getLeftChild().getLeftKey())<0){
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), node.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET)); 
                    node.setRightChild(node.getLeftChild());
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), Properties.NOT_NEEDED, node.getLeftChild().getLeftKey().toString(), Properties.LEFT_KEY_SET)); 
                    node.setLeftKey(node.getLeftChild().getLeftKey());
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.LEFT_CHILD_SET));
                    node.setLeftChild(nodeToBeInserted);                   
                }
                else{
                    node.setRightChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    node.setLeftKey(value);
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
                }                
            }
            else{
                // The new child goes under y in both branches below.
                nodeToBeInserted.setParent(y);
                // Between the keys: y takes the new child on the left and the old right child on
                // the right, and value, the smallest under y, becomes x's key.
                if(value.compareTo(node.getRightKey()) < 0){
                    y.setRightChild(node.getRightChild());
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), node.getRightChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    y.setLeftKey(node.getRightKey());
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, node.getRightKey().toString(), Properties.LEFT_KEY_SET));
                    y.getRightChild().setParent(y);
                    // The old median moves to node's right slot; its parent link already names
                    // node.
                    node.setRightChild(node.getMedianChild());
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), node.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    y.setLeftChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.LEFT_CHILD_SET));
                    operationLog.add(new OperationLoggerElement(x.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
                    x.setLeftKey(value);
                }
                else{
                    // Value beyond the right key: y takes the old right child and the new one, and
                    // the old right key separates node from y at x. Example: root keys 4 and 7
                    // over 2, 4, 7, insert 9: x gets key 7, node keeps key 4 over 2 and 4, and y
                    // gets key 9 over 7 and 9.
                    y.setRightChild(nodeToBeInserted);
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), nodeToBeInserted.getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    y.setLeftKey(value);
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), Properties.NOT_NEEDED, value.toString(), Properties.LEFT_KEY_SET));
                    operationLog.add(new OperationLoggerElement(y.getNodeId(), node.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                    y.setLeftChild(node.getRightChild());
                    y.getLeftChild().setParent(y);
                    operationLog.add(new OperationLoggerElement(node.getNodeId(), node.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                    node.setRightChild(node.getMedianChild());
                    operationLog.add(new OperationLoggerElement(x.getNodeId(), Properties.NOT_NEEDED, node.getRightKey().toString(), Properties.LEFT_KEY_SET));
                    x.setLeftKey(node.getRightKey());                    
                }
            }
            // Clearing the median and right key comes last and is common to all branches, because
            // earlier steps still read them.
            node.setMedianChild(null);
            operationLog.add(new OperationLoggerElement(node.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES)); 
            node.setRightKey(null);            
            operationLog.add(new OperationLoggerElement(node.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));            
            
        }
        
        /**
         * Returns the left key of the lowest interior node on value's path. When value's leaf is
         * that node's left child, this key is the next larger value, which remove writes into an
         * ancestor that holds value as a key. Example: leaves 5 and 7 under key 7 give 7 for value
         * 5.
         */
        private T succ(T value){
            Node<T> n = lastInterior(root, value);
            return n.getLeftKey();
        }
        
	/**
	 * Merges a left-child hole with a one-key right sibling: the hole takes its own child, the
	 * sibling's two children, the parent's key and the sibling's key, becoming two-key. The parent
	 * keeps only the hole and no key, so it becomes a hole too. Example: parent key 5, hole over
	 * leaf 2, sibling key 7 over 5 and 7 gives the hole keys 5 and 7 over 2, 5, 7.
	 */
	private void eliminateLeftNodeWithOneKeyParentOneKeySibling(Node<T> hole, int leftHandRule) throws NotSelectedRuleException{
		// A hole has no key and one child, in its left slot; removeFromLeaf and the merge steps
		// leave it that way.
		Node<T> parentsRightChild = hole.getParent().getRightChild();
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsRightChild.getLeftChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));
		hole.setMedianChild(parentsRightChild.getLeftChild());
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.LEFT_KEY_SET));
		hole.setLeftKey(hole.getParent().getLeftKey());
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsRightChild.getRightChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                hole.setRightChild(parentsRightChild.getRightChild());
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, parentsRightChild.getLeftKey().toString(), Properties.RIGHT_KEY_SET));
		hole.setRightKey(parentsRightChild.getLeftKey());
		// The moved children get their parent link changed to the hole, which matters when they
		// are interior nodes that later climbs pass through.
		hole.getMedianChild().setParent(hole);
		hole.getRightChild().setParent(hole);
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "", Properties.RIGHT_CHILD_GOES));
                operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                // Emptying the parent's right slot and key turns it into a hole of the same shape:
                // only a left child, no key.
                hole.getParent().setRightChild(null);
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "-", Properties.LEFT_KEY_SET));
		hole.getParent().setLeftKey(null);
		
		// A parentless parent was the root: the hole takes its place and the tree loses a level.
		// Otherwise the new hole is repaired one level up.
		if(hole.getParent().getParent() == null){
                    operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                    root = hole;
                    hole.setParent(null);
                }
		else
                    eliminationControler(hole.getParent(), leftHandRule);
		
	}
	
	/**
	 * Merges a right-child hole into a one-key left sibling. The sibling becomes two-key with the
	 * parent's key as its right key, the hole node is dropped and the parent becomes a hole.
	 * Example: parent key 5, sibling key 3 over 1 and 3, hole over leaf 5 gives the sibling keys 3
	 * and 5 over 1, 3, 5.
	 */
	private void eliminateRightNodeWithOneKeyParentOneKeySibling(Node<T> hole, int leftHandRule) throws NotSelectedRuleException{
		Node<T> parentsLeftChild = hole.getParent().getLeftChild();                
                operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), parentsLeftChild.getRightChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET)); 
                // The sibling's right child shifts to the median slot before the hole's child
                // takes the right slot.
                parentsLeftChild.setMedianChild(parentsLeftChild.getRightChild());
                operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
		parentsLeftChild.setRightChild(hole.getLeftChild());
		parentsLeftChild.getRightChild().setParent(parentsLeftChild);
                                
                operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.RIGHT_KEY_SET));
		// The parent's key is the smallest value under the hole's child, so it separates that
		// child from the sibling's old right child.
		parentsLeftChild.setRightKey(hole.getParent().getLeftKey());
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "", Properties.RIGHT_CHILD_GOES));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                hole.getParent().setRightChild(null);
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "-", Properties.LEFT_KEY_SET));
		hole.getParent().setLeftKey(null);		
		// If the parent was the root, the enlarged sibling becomes the root and drops its parent
		// link; otherwise the parent, now a hole, is repaired one level up.
		if(hole.getParent().getParent() == null){
                    operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                    root = hole.getParent().getLeftChild();
                    parentsLeftChild.setParent(null);
                }
                
		else{
			
                    eliminationControler(hole.getParent(), leftHandRule);
                }
	}
        
        /**
         * Borrows from a two-key right sibling under a one-key parent; no merge happens, so
         * nothing propagates. Example: parent key 5, hole over leaf 2, sibling keys 7 and 9 over
         * 5, 7, 9 give hole key 5 over 2 and 5, parent key 7, and sibling key 9 over 7 and 9.
         */
        private void eliminateLeftNodeWithOneKeyParentTwoKeySibling(Node<T> hole){
            Node<T> parentsRightChild = hole.getParent().getRightChild();
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsRightChild.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            // The sibling's left child moves to the hole's right slot.
            hole.setRightChild(parentsRightChild.getLeftChild());
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.LEFT_KEY_SET));
            // The parent's key goes down before being replaced with the sibling's left key; the
            // reverse order would lose it.
            hole.setLeftKey(hole.getParent().getLeftKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, parentsRightChild.getLeftKey().toString(), Properties.LEFT_KEY_SET));
            hole.getParent().setLeftKey(parentsRightChild.getLeftKey());
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightChild().getRightKey().toString(), Properties.LEFT_KEY_SET));
            // The parent's right child is the sibling, so this shifts the sibling's right key into
            // its left key.
            parentsRightChild.setLeftKey(hole.getParent().getRightChild().getRightKey());
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            parentsRightChild.setRightKey(null);
            // The borrowed child's parent link now names the hole.
            hole.getRightChild().setParent(hole);
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), parentsRightChild.getMedianChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
            // The sibling keeps its median and right children, the median moving to the left slot.
            parentsRightChild.setLeftChild(parentsRightChild.getMedianChild());            
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            parentsRightChild.setMedianChild(null);
        }
        
        /**
         * Borrows from a two-key left sibling under a one-key parent. Example: parent key 7,
         * sibling keys 3 and 5 over 1, 3, 5, hole over leaf 8 give hole key 7 over 5 and 8, parent
         * key 5, and sibling key 3 over 1 and 3.
         */
        private void eliminateRightNodeWithOneKeyParentTwoKeySibling(Node<T> hole){
            Node<T> parentsLeftChild = hole.getParent().getLeftChild();
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.LEFT_KEY_SET));
            // The parent's key moves down to the hole first, then the sibling's right key replaces
            // it.
            hole.setLeftKey(hole.getParent().getLeftKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, parentsLeftChild.getRightKey().toString(), Properties.LEFT_KEY_SET));
            hole.getParent().setLeftKey(parentsLeftChild.getRightKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getLeftChild().getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            // The parent's left child is the sibling, so this clears the sibling's right key.
            hole.getParent().getLeftChild().setRightKey(null);
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            // The hole's only child shifts right, freeing the left slot for the sibling's right
            // child, which holds smaller values.
            hole.setRightChild(hole.getLeftChild());            
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsLeftChild.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
            hole.setLeftChild(parentsLeftChild.getRightChild());
            hole.getLeftChild().setParent(hole);
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), parentsLeftChild.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            // The sibling closes the gap by moving its median to the right slot.
            parentsLeftChild.setRightChild(parentsLeftChild.getMedianChild());            
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            parentsLeftChild.setMedianChild(null);            
        }
	
	/**
	 * Merges a left-child hole with a one-key median sibling under a two-key parent. The parent
	 * drops to one key over the hole and its right child, a valid one-key node, so nothing
	 * propagates. Example: parent keys 5 and 9, hole over leaf 2, median key 7 over 5 and 7 give
	 * hole keys 5 and 7 over 2, 5, 7 and parent key 9.
	 */
	private void eliminateLeftNodeWithTwoKeyParentOneKeySibling(Node<T> hole){
		Node<T> parentsMedianChild = hole.getParent().getMedianChild();
		// The parent's left key, the smallest value under the median, moves into the hole.
		hole.setLeftKey(hole.getParent().getLeftKey());
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsMedianChild.getLeftChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.LEFT_KEY_SET));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsMedianChild.getRightChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, parentsMedianChild.getLeftKey().toString(), Properties.RIGHT_KEY_SET));
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightKey().toString(), Properties.LEFT_KEY_SET));
                // The median's key becomes the hole's right key. The parent's right key then
                // shifts left, because the median slot is about to be emptied.
                hole.setRightKey(parentsMedianChild.getLeftKey());                
                hole.getParent().setLeftKey(hole.getParent().getRightKey());
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
                hole.getParent().setRightKey(null);
                // Both children of the dropped median move under the hole, with their parent links
                // updated.
                hole.setMedianChild(parentsMedianChild.getLeftChild());
                hole.getMedianChild().setParent(hole);
                hole.setRightChild(parentsMedianChild.getRightChild());
                hole.getRightChild().setParent(hole);
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
                operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                hole.getParent().setMedianChild(null);
	}
	
	/**
	 * Merges a right-child hole with a one-key median sibling under a two-key parent, which keeps
	 * its left child and one key. Example: parent keys 5 and 9, median key 7 over 5 and 7, hole
	 * over leaf 10 give hole keys 7 and 9 over 5, 7, 10 and parent key 5.
	 */
	private void eliminateRightNodeWithTwoKeyParentOneKeySibling(Node<T> hole){
		Node<T> parentsMedianChild = hole.getParent().getMedianChild();                
                // The parent's right key, the smallest value under the hole's child, becomes the
                // hole's right key before the parent's copy is cleared.
                hole.setRightKey(hole.getParent().getRightKey());
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsMedianChild.getRightChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, parentsMedianChild.getLeftKey().toString(), Properties.LEFT_KEY_SET));
                hole.setLeftKey(parentsMedianChild.getLeftKey());
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightKey().toString(), Properties.RIGHT_KEY_SET));
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
                hole.getParent().setRightKey(null);
                // The hole's own child moves to the right slot first; the median's two children
                // then fill the left and median slots.
                hole.setRightChild(hole.getLeftChild());
                hole.setMedianChild(parentsMedianChild.getRightChild());
                hole.getMedianChild().setParent(hole);                
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsMedianChild.getLeftChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                hole.setLeftChild(parentsMedianChild.getLeftChild());
                hole.getLeftChild().setParent(hole);
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
                operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                hole.getParent().setMedianChild(null);
	}
        
        /**
         * Merges a median hole into a one-key left sibling, the case picked by leftHandRule -1.
         * The sibling becomes two-key with the parent's left key, and the parent's right key moves
         * into its left slot. Example: parent keys 5 and 9, sibling key 3 over 1 and 3, hole over
         * leaf 5 give sibling keys 3 and 5 over 1, 3, 5 and parent key 9.
         */
        private void eliminateMedianNodeWithTwoKeyParentOneKeyLeftSibling(Node<T> hole){
            Node<T> parentsLeftChild = hole.getParent().getLeftChild();
            int temp = hole.getNodeId();
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), parentsLeftChild.getRightChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));            
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.RIGHT_KEY_SET));
            // The parent's left key separates the sibling's old right child from the hole's child,
            // so it becomes the sibling's right key before the parent's keys shift.
            parentsLeftChild.setRightKey(hole.getParent().getLeftKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightKey().toString(), Properties.LEFT_KEY_SET));
            hole.getParent().setLeftKey(hole.getParent().getRightKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            hole.getParent().setRightKey(null);            
            // The sibling's right child moves to the median slot, then the hole's child takes the
            // right slot and points back to the sibling.
            parentsLeftChild.setMedianChild(parentsLeftChild.getRightChild());
            parentsLeftChild.setRightChild(hole.getLeftChild());
            parentsLeftChild.getRightChild().setParent(parentsLeftChild);            
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            operationLog.add(new OperationLoggerElement(temp, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
            hole.getParent().setMedianChild(null);            
        }
        
        
	
	/**
	 * Merges a median hole into a one-key right sibling, the case picked by a non-zero
	 * leftHandRule other than -1. Example: parent keys 5 and 9, hole over leaf 5, sibling key 11
	 * over 9 and 11 give sibling keys 9 and 11 over 5, 9, 11 and parent key 5.
	 */
	private void eliminateMedianNodeWithTwoKeyParentOneKeyRightSibling(Node<T> hole){
		Node<T> parentsRightChild = hole.getParent().getRightChild();
                operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, parentsRightChild.getLeftKey().toString(), Properties.RIGHT_KEY_SET));
                // The sibling's key shifts right, then the parent's right key, the smallest value
                // under the sibling's old left child, becomes its left key.
                parentsRightChild.setRightKey(parentsRightChild.getLeftKey());
                operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), parentsRightChild.getLeftChild().getNodeId(), "", Properties.MEDIAN_CHILD_SET));
                operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightKey().toString(), Properties.LEFT_KEY_SET));
                parentsRightChild.setLeftKey(hole.getParent().getRightKey());
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
		hole.getParent().setRightKey(null);
                // The sibling's left child moves to the median slot so the hole's child can take
                // the left slot.
                parentsRightChild.setMedianChild(parentsRightChild.getLeftChild());
                operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                parentsRightChild.setLeftChild(hole.getLeftChild());
		parentsRightChild.getLeftChild().setParent(parentsRightChild);	
                operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
                operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                hole.getParent().setMedianChild(null);
	}
	
	
        
	/**
	 * Borrows from a two-key median sibling for a left-child hole; the parent keeps both keys.
	 * Example: parent keys 5 and 11, hole over leaf 2, median keys 7 and 9 over 5, 7, 9 give hole
	 * key 5 over 2 and 5, parent keys 7 and 11, and median key 9 over 7 and 9.
	 */
	private void eliminateLeftNodeWithTwoKeyParentTwoKeySibling(Node<T> hole){
            Node<T> parentsMedianChild = hole.getParent().getMedianChild();
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsMedianChild.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.LEFT_KEY_SET));
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), parentsMedianChild.getMedianChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            // Keys rotate left one step: the parent's left key into the hole, the median's left
            // key into the parent, the median's right key into its left key; each is read before
            // it is overwritten.
            hole.setLeftKey(hole.getParent().getLeftKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, parentsMedianChild.getLeftKey().toString(), Properties.LEFT_KEY_SET));
            hole.getParent().setLeftKey(parentsMedianChild.getLeftKey());
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, parentsMedianChild.getRightKey().toString(), Properties.LEFT_KEY_SET));
            parentsMedianChild.setLeftKey(parentsMedianChild.getRightKey());
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            parentsMedianChild.setRightKey(null);            
            // The median's left child moves under the hole, and the median's own median child
            // closes the gap.
            hole.setRightChild(parentsMedianChild.getLeftChild());
            hole.getRightChild().setParent(hole);
            parentsMedianChild.setLeftChild(parentsMedianChild.getMedianChild());
            parentsMedianChild.setMedianChild(null);
	}
	
	/**
	 * Borrows from a two-key median sibling for a right-child hole. Example: parent keys 5 and 11,
	 * median keys 7 and 9 over 5, 7, 9, hole over leaf 12 give hole key 11 over 9 and 12, parent
	 * keys 5 and 9, and median key 7 over 5 and 7.
	 */
	private void eliminateRightNodeWithTwoKeyParentTwoKeySibling(Node<T> hole){
            Node<T> parentsMedianChild = hole.getParent().getMedianChild();
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightKey().toString(), Properties.LEFT_KEY_SET));
            // Keys rotate right one step: the parent's right key into the hole, then the median's
            // right key into the parent.
            hole.setLeftKey(hole.getParent().getRightKey());
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, parentsMedianChild.getRightKey().toString(), Properties.RIGHT_KEY_SET));
            hole.getParent().setRightKey(parentsMedianChild.getRightKey());
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            parentsMedianChild.setRightKey(null);
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            // The hole's child shifts right to make room on the left for the median's right child.
            hole.setRightChild(hole.getLeftChild());
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsMedianChild.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
            hole.setLeftChild(parentsMedianChild.getRightChild());
            hole.getLeftChild().setParent(hole);
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), parentsMedianChild.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            parentsMedianChild.setRightChild(parentsMedianChild.getMedianChild());
            operationLog.add(new OperationLoggerElement(parentsMedianChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            parentsMedianChild.setMedianChild(null);
	}
	
	/**
	 * Borrows for a median hole from a two-key left sibling, the case picked by leftHandRule -1.
	 * Example: parent keys 7 and 11, sibling keys 3 and 5 over 1, 3, 5, hole over leaf 8 give hole
	 * key 7 over 5 and 8, parent keys 5 and 11, and sibling key 3 over 1 and 3.
	 */
	private void eliminateMedianNodeWithTwoKeyParentTwoKeyLeftSibling(Node<T> hole){
            Node<T> parentsLeftChild = hole.getParent().getLeftChild();
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getLeftKey().toString(), Properties.LEFT_KEY_SET));
            // The parent's left key moves down and is replaced by the sibling's right key.
            hole.setLeftKey(hole.getParent().getLeftKey());
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsLeftChild.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, parentsLeftChild.getRightKey().toString(), Properties.LEFT_KEY_SET));
            hole.getParent().setLeftKey(parentsLeftChild.getRightKey());
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            parentsLeftChild.setRightKey(null);
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), hole.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            // The hole's child shifts right before the sibling's right child fills the left slot.
            hole.setRightChild(hole.getLeftChild());            
            hole.setLeftChild(parentsLeftChild.getRightChild());
            hole.getLeftChild().setParent(hole);
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), parentsLeftChild.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            parentsLeftChild.setRightChild(parentsLeftChild.getMedianChild());            
            operationLog.add(new OperationLoggerElement(parentsLeftChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            parentsLeftChild.setMedianChild(null);	
	}
	
	/**
	 * Borrows for a median hole from a two-key right sibling. Example: parent keys 5 and 9, hole
	 * over leaf 6, sibling keys 11 and 13 over 9, 11, 13 give hole key 9 over 6 and 9, parent keys
	 * 5 and 11, and sibling key 13 over 11 and 13.
	 */
	private void eliminateMedianNodeWithTwoKeyParentTwoKeyRightSibling(Node<T> hole){
            Node<T> parentsRightChild = hole.getParent().getRightChild();
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), parentsRightChild.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
            operationLog.add(new OperationLoggerElement(hole.getNodeId(), Properties.NOT_NEEDED, hole.getParent().getRightKey().toString(), Properties.LEFT_KEY_SET));
            // The parent's right key moves down, then the sibling's left key takes its place and
            // the sibling's right key shifts left.
            hole.setLeftKey(hole.getParent().getRightKey());
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), parentsRightChild.getMedianChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
            operationLog.add(new OperationLoggerElement(hole.getParent().getNodeId(), Properties.NOT_NEEDED, parentsRightChild.getLeftKey().toString(), Properties.RIGHT_KEY_SET));
            hole.getParent().setRightKey(parentsRightChild.getLeftKey());
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, parentsRightChild.getRightKey().toString(), Properties.LEFT_KEY_SET));
            parentsRightChild.setLeftKey(parentsRightChild.getRightKey());
            operationLog.add(new OperationLoggerElement(parentsRightChild.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
            parentsRightChild.setRightKey(null);
            // The sibling's left child moves to the hole's right slot, and its median child fills
            // the sibling's left slot.
            hole.setRightChild(parentsRightChild.getLeftChild());
            hole.getRightChild().setParent(hole);
            parentsRightChild.setLeftChild(parentsRightChild.getMedianChild());
            parentsRightChild.setMedianChild(null);
				
	}
	
	/**
	 * Selects the restructuring step for a node that has lost its key.
	 * A median hole under a two-key parent needs leftHandRule: -1 borrows from the left sibling,
	 * any other non-zero value from the right one, 0 asks the caller to choose.
	 */
	private void eliminationControler(Node<T> hole, int leftHandRule) throws NotSelectedRuleException{
		// Under a one-key parent, the only sibling is the other child, and it is the one merged
		// with or borrowed from.
		if(hole.getParent().getRightKey() == null){
			if(hole.getParent().getLeftChild() == hole){
				// A one-key sibling is merged with, which empties the parent and can climb; a
				// two-key sibling lends a child and ends the repair.
				if(hole.getParent().getRightChild().getRightKey() == null)
					eliminateLeftNodeWithOneKeyParentOneKeySibling(hole, leftHandRule);
				else
					eliminateLeftNodeWithOneKeyParentTwoKeySibling(hole);
			}
			else{
				if(hole.getParent().getLeftChild().getRightKey() == null)
					eliminateRightNodeWithOneKeyParentOneKeySibling(hole, leftHandRule);
				else
					eliminateRightNodeWithOneKeyParentTwoKeySibling(hole);
			}
		}
		else{
			// Under a two-key parent, a left or right hole works with the median sibling, and the
			// parent ends with at least one key, so nothing climbs.
			if(hole.getParent().getLeftChild() == hole){
				if(hole.getParent().getMedianChild().getRightKey() == null)
					eliminateLeftNodeWithTwoKeyParentOneKeySibling(hole);
				else
					eliminateLeftNodeWithTwoKeyParentTwoKeySibling(hole);
			}
			else if(hole.getParent().getRightChild() == hole){
                            if(hole.getParent().getMedianChild().getRightKey() == null)
                                    eliminateRightNodeWithTwoKeyParentOneKeySibling(hole);
                            else
                                    eliminateRightNodeWithTwoKeyParentTwoKeySibling(hole);
			}
			else{
				// When leftHandRule is 0, remove has already called checkRuleNeeded, which tests
				// for this same situation before any node changes. The two flags tell the caller
				// which siblings have one key.
				if(leftHandRule == 0 && hole.getParent().getMedianChild() == hole){
					boolean oneKeyOnLeft = (hole.getParent().getLeftChild().getRightKey() == null);
					boolean oneKeyOnRight = (hole.getParent().getRightChild().getRightKey() == null);
					throw new NotSelectedRuleException(oneKeyOnLeft, oneKeyOnRight);
				}
				// -1 selects the left sibling; any other value reaching here selects the right
				// one.
				if(leftHandRule == -1){
					if(hole.getParent().getLeftChild().getRightKey() == null)
						eliminateMedianNodeWithTwoKeyParentOneKeyLeftSibling(hole);
					else
						eliminateMedianNodeWithTwoKeyParentTwoKeyLeftSibling(hole);
				}
				else if(hole.getParent().getRightChild().getRightKey() == null)
					eliminateMedianNodeWithTwoKeyParentOneKeyRightSibling(hole);
				else
					eliminateMedianNodeWithTwoKeyParentTwoKeyRightSibling(hole);
			}
		}		
	}
	

	/**
	 * Follows the holes that removing a leaf under the given node would leave, before anything is changed,
	 * and throws if one of them is a median hole under a two-key parent.
	 */
	private void checkRuleNeeded(Node<T> hole) throws NotSelectedRuleException{
		// Simulates the repair upward from the lowest interior node. A two-key node or the root
		// absorbs the loss without a hole, so the walk stops there.
		while(hole != root && hole.getRightKey() == null){
			Node<T> parent = hole.getParent();
			// A two-key parent ends the repair in one step; only a median hole under it needs a
			// sibling choice.
			if(parent.getRightKey() != null){
				if(parent.getMedianChild() == hole)
					throw new NotSelectedRuleException(parent.getLeftChild().getRightKey() == null, parent.getRightChild().getRightKey() == null);
				return;
			}
			// Under a one-key parent the sibling is the other child. A two-key sibling lends a
			// child and ends the repair; a one-key sibling merges, and the parent becomes the next
			// hole.
			Node<T> sibling = (parent.getLeftChild() == hole) ? parent.getRightChild() : parent.getLeftChild();
			if(sibling.getRightKey() != null)
				return;
			// Example: a one-key node whose one-key sibling sits under a one-key parent moves the
			// hole up to that parent, and the checks repeat from there.
			hole = parent;
		}
	}
	
	/**
	 * Detaches the leaf holding value from n, the lowest interior node on its path, and starts the
	 * hole repair when n loses its only key. It does not compare the leaf's key itself; remove has
	 * already confirmed the value is present.
	 */
	private void removeFromLeaf(Node<T> n, T value, int leftHandRule) throws NotSelectedRuleException{
            // A one-key n has two leaves, or one in the single-value root.
            if(n.getRightKey() == null){
                    // The root never becomes a hole; it either shrinks to the single-value shape
                    // or empties the tree.
                    if(n == root){
                            // Removing the smaller of two leaves keeps the right leaf and the key
                            // as they are, which is the single-value shape.
                            if(value.compareTo(n.getLeftKey())<0){
                                int removedLeafId = n.getLeftChild().getNodeId();
                                n.setLeftChild(null);
                                operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.LEFT_CHILD_GOES));
                                // Entries with empty text record the removed leaf's key being
                                // blanked before the leaf goes.
                                operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                                operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                                
                                
                            }
                            else{
                                // No left child means the last value is being removed, so the tree
                                // becomes empty.
                                if(n.getLeftChild() == null){
                                    int removedLeafId = n.getRightChild().getNodeId();                                                                        
                                    operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, "", Properties.RIGHT_CHILD_GOES));
                                    operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                                    operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                                    operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                                    operationLog.add(new OperationLoggerElement(root.getNodeId(), Properties.NOT_NEEDED, "", Properties.NODE_GOES));                                    
                                        
                                    root= null;
                                }
                                else{
                                        // The larger of two leaves goes: the remaining left leaf
                                        // moves to the right slot and its value becomes the key,
                                        // giving the single-value shape. Example: key 7 over 5 and
                                        // 7, remove 7, leaves key 5 with an empty left slot and
                                        // leaf 5 on the right.
                                        int removedLeafId = n.getRightChild().getNodeId();
                                        operationLog.add(new OperationLoggerElement(n.getNodeId(), n.getLeftChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                                        n.setRightChild(n.getLeftChild());
                                        operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, n.getRightChild().getLeftKey().toString(), Properties.LEFT_KEY_SET));
                                        n.setLeftKey(n.getRightChild().getLeftKey());
                                        operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.LEFT_CHILD_GOES));
                                        operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                                        operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                                        n.setLeftChild(null);
                                }
                            }
                    }
                    else{
                        // Removing either leaf of a non-root one-key node leaves one leaf in the
                        // left slot and no key, the hole shape the elimination steps expect.
                        if(value.compareTo(n.getLeftKey())<0){
                            int removedLeafId = n.getLeftChild().getNodeId();
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), n.getRightChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                            n.setLeftChild(n.getRightChild());
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.RIGHT_CHILD_GOES));
                            operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                            operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                            n.setRightChild(null);
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "-", Properties.LEFT_KEY_SET));
                            n.setLeftKey(null);
                            // Repair starts at the hole and its parent, and may climb further
                            // through merges.
                            eliminationControler(n, leftHandRule);
                            
                        }
                        else{
                            int removedLeafId = n.getRightChild().getNodeId();
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.RIGHT_CHILD_GOES));
                            operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                            operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                            n.setRightChild(null);
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "-", Properties.LEFT_KEY_SET));
                            n.setLeftKey(null);
                            eliminationControler(n, leftHandRule);
                        }
                    }
            }
            else{
                    // A two-key node keeps two leaves and one key after any removal, so no repair
                    // follows. Example: keys 4 and 7 over 2, 4, 7, remove 2, gives key 7 over 4
                    // and 7.
                    if(value.compareTo(n.getLeftKey())<0){
                            int removedLeafId = n.getLeftChild().getNodeId();
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), n.getMedianChild().getNodeId(), "", Properties.LEFT_CHILD_SET));
                            n.setLeftChild(n.getMedianChild());
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
                            operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                            operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                            n.setMedianChild(null);
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, n.getRightChild().getLeftKey().toString(), Properties.LEFT_KEY_SET));
                            n.setLeftKey(n.getRightKey());
                            operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
                            n.setRightKey(null);
                    }
                    else{
                            // Median leaf removed: the right key moves into the left slot.
                            // Example: removing 4 from keys 4 and 7 over 2, 4, 7 gives key 7 over
                            // 2 and 7.
                            if(value.compareTo(n.getRightKey())<0){
                                    int removedLeafId = n.getMedianChild().getNodeId();
                                    operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
                                    operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                                    operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                                    n.setMedianChild(null);
                                    operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, n.getRightChild().getLeftKey().toString(), Properties.LEFT_KEY_SET));
                                    n.setLeftKey(n.getRightKey());
                                    operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
                                    n.setRightKey(null);
                            }
                            else{
                                    // Right leaf removed: the median shifts right and the left key
                                    // stays. Example: removing 7 from keys 4 and 7 over 2, 4, 7
                                    // gives key 4 over 2 and 4.
                                    int removedLeafId = n.getRightChild().getNodeId();
                                    operationLog.add(new OperationLoggerElement(n.getNodeId(), n.getMedianChild().getNodeId(), "", Properties.RIGHT_CHILD_SET));
                                    n.setRightChild(n.getMedianChild());
                                    operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "", Properties.MEDIAN_CHILD_GOES));
                                    operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.LEFT_KEY_SET));
                                    operationLog.add(new OperationLoggerElement(removedLeafId, Properties.NOT_NEEDED, "", Properties.NODE_GOES));
                                    n.setMedianChild(null);
                                    operationLog.add(new OperationLoggerElement(n.getNodeId(), Properties.NOT_NEEDED, "-", Properties.RIGHT_KEY_SET));
                                    n.setRightKey(null);
                            }
                    }	
            }
	}

	/**
	 * Removes the element with a given value from the tree.
	 * @param value the value to remove
	 * @param leftHandRule sibling choice for a median hole: -1 left, 0 undecided, otherwise right
	 * @return the log of the operation
	 * @throws AlreadyRemovedException if the given value is not in the tree
	 * @throws NotSelectedRuleException if a sibling has to be chosen but leftHandRule is 0; the tree is left unchanged
	 */
	public List<OperationLoggerElement> remove(T value, int leftHandRule) throws AlreadyRemovedException, NotSelectedRuleException{
            operationLog = new ArrayList<OperationLoggerElement>();
            searchPath.clear();
            // The search decides whether the value is present; searchPath keeps this pre-removal
            // path afterwards.
            search(root,value);
            int leafId = searchPath.get(searchPath.size()-1);
            if(leafId == Properties.NO_SUCH_ITEM)
                throw new AlreadyRemovedException();
            // n is the lowest interior node on the value's path, and one of its leaf children
            // holds the value.
            Node<T> n = lastInterior(root, value);
            // With no sibling choice given, the whole repair path is checked first, so the
            // exception leaves the tree and the log untouched.
            if(leftHandRule == 0)
                checkRuleNeeded(n);
	    // When the leaf is n's left child, its value is the smallest under n and may also be a key
	    // higher up; that key is replaced by the successor before the leaf goes. The n != root
	    // test comes first, so the empty left slot of a single-value root is not read.
	    if(n!= root && value.compareTo(n.getLeftChild().getLeftKey()) == 0){			
                    // findUpperKey routes like search, so for a present value it stops at the
                    // first node holding value as a key, or at the leaf itself.
                    Node<T> m = findUpperKey(root, value);			
                    // Read now, while n still holds the key that succ returns.
                    T newValue = succ(value);
                    // The leaf is excluded because only interior keys are rewritten here.
                    if(m.getLeftKey().compareTo(value)==0 && !m.isLeaf()){
                        m.setLeftKey(newValue);
                        operationLog.add(new OperationLoggerElement(m.getNodeId(), Properties.NOT_NEEDED,newValue.toString() , Properties.LEFT_KEY_SET));
                    }
                    if(m.getRightKey() != null){
                            if(m.getRightKey().compareTo(value) == 0){
                                m.setRightKey(newValue);
                                operationLog.add(new OperationLoggerElement(m.getNodeId(), Properties.NOT_NEEDED, newValue.toString(), Properties.RIGHT_KEY_SET));
                            }
                    }
	    }
	    // Example: root key 5 over children key 3 (leaves 1 and 3) and key 7 (leaves 5 and 7),
	    // remove 5. The root key becomes 7 and leaf 5 is detached. The right node becomes a hole
	    // and merges into its sibling, which becomes the root with keys 3 and 7 over 1, 3, 7.
	    removeFromLeaf(n, value, leftHandRule);
            return operationLog;
        }
	
	/**
	 * Returns the first node on f's search path that holds f as its left or right key, a leaf
	 * included. It returns null when the path ends at an empty left slot.
	 */
	private Node<T> findUpperKey(Node<T> n, T f){
            if(f.compareTo(n.getLeftKey())<0){
                if(n.getLeftChild() == null)
                        return null;
                return findUpperKey(n.getLeftChild(), f);
            }
            else{
                // A left key equal to f is found here; a smaller f has already gone left above.
                if(n.getLeftKey().compareTo(f) ==0)
                        return n;
                else{
                    if(n.getRightKey() == null)
                        return findUpperKey(n.getRightChild(), f);
                    else{
                        if(f.compareTo(n.getRightKey())<0)
                                return findUpperKey(n.getMedianChild(), f);
                        else
                            if(n.getRightKey().compareTo(f) == 0)
                                return n;
                            else
                                return findUpperKey(n.getRightChild(), f);
                    }
                }
            }
		
	}
	

}
