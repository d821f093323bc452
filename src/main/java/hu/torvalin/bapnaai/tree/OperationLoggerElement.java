package hu.torvalin.bapnaai.tree;

/**
 * OperationLoggerElement holds one logged operation: the two node ids
 * involved, the value and the operation id.
 * 
 *
 */
public class OperationLoggerElement {

	/**
	 * A holds the source node id and B the destination, as passed to the constructor.
	 */
	private final int nodeIdA;
	private final int nodeIdB;
	private final int operationId;
	/**
	 * Value is stored as a String whatever key type the tree uses.
	 */
	private final String value;
	
	public OperationLoggerElement(final int sourceNodeId,
			final int destinationNodeId,
			final String value,
			final int operationId) {
		
		this.nodeIdA = sourceNodeId;
		this.nodeIdB = destinationNodeId;
		this.operationId = operationId;
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
	
	public int getOperationId() {
		return this.operationId;
	}
	
	public int getAId() {
		return this.nodeIdA;
	}
	
	public int getBId() {
		return this.nodeIdB;
	}
}
