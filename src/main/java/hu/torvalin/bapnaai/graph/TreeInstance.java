package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.parser.EmptyFieldException;
import hu.torvalin.bapnaai.parser.InputParser;
import hu.torvalin.bapnaai.parser.NodeType;
import hu.torvalin.bapnaai.parser.RandomGenerator;
import hu.torvalin.bapnaai.tree.AlreadyContainsException;
import hu.torvalin.bapnaai.tree.AlreadyRemovedException;
import hu.torvalin.bapnaai.tree.NotSelectedRuleException;
import hu.torvalin.bapnaai.tree.OperationLoggerElement;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Egy 2-3 fát, a csúcsainak típusát és a rajta végzett műveletek történetét
 * tárolja
 *
 */
public class TreeInstance<T extends Comparable<T>> implements Cloneable {

	private static final long serialVersionUID = 1L;
	private TwoThreeTree<T> tree;
	private NodeType<T> nodeType;
	private InputParser<T> inputParser;
	private RandomGenerator<T> randomGenerator;
	private String history;
	private String inserted;
	private String notInserted;
	private String removed;
	private String notRemoved;
	private List<List<OperationLoggerElement>> listOfLogs = new ArrayList<List<OperationLoggerElement>>();

	/**
	 * Konstruktor
	 * 
	 * @param nodeType A 2-3 fába betöltendő csúcs típusa
	 */
	public TreeInstance(NodeType<T> nodeType) {
		this.nodeType = nodeType;
		this.inputParser = nodeType.getInputParser();
		this.randomGenerator = nodeType.getRandomElement();
		tree = new TwoThreeTree<T>();
		this.history = "";
	}

	/**
	 * Példány sekély másolatának létrehozása
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object clone() {
		try {
			// This is a shallow copy: the tree, the parsers and listOfLogs are shared. History is
			// an immutable String, so later appends on one copy do not reach the other.
			TreeInstance<T> ti = (TreeInstance<T>) super.clone();
			ti.history = this.getHistory();
			return ti;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Beállítja a 2-3 fát
	 * 
	 * @param tree A beállítandó fa
	 */
	public void setTree(TwoThreeTree<T> tree) {
		this.tree = tree;
	}

	/**
	 * Végrehajtja az inputParser által a paraméterben látott inputból elkészített
	 * logikai elemeket egyesével a fában beszúrni
	 * 
	 * @param input A vessző által tagolt input
	 * @return Az egyes beszúrási műveletek végrehajtásakor keletkező log üzenetek
	 * @throws EmptyFieldException Ha üres inputot ad meg a felhasználó
	 */
	public List<List<OperationLoggerElement>> doInsertions(String input)
			throws EmptyFieldException {
		// Every call clears and returns the same list object, so a caller holding an earlier
		// result sees it emptied.
		listOfLogs.clear();
		this.inserted = "";
		this.notInserted="";
		List<T> result = inputParser.parse(input);
		for (T k : result) {
			try {
				listOfLogs.add(tree.insert(k));
			} catch (AlreadyContainsException e) {
				notInserted += " "+k.toString()+",";
				continue;
			}
			// Each history entry is the operation letter, the key and ';', with string keys
			// quoted, for example n"ab"; or n5;. Duplicate keys go only to notInserted and leave
			// history unchanged.
			if (nodeType == NodeType.STRING) {
				this.history += "n\"" + k + "\";";
			} else {
				this.history += "n" + k + ";";
			}
			inserted += " "+k.toString()+",";
		}
		return listOfLogs;
	}

	/**
	 * Végrehajtja az inputParser által a paraméterben látott inputból elkészített
	 * logikai elemeket a megadott szabály szerint egyesével a fában törölni
	 * 
	 * @param input A vessző által tagolt input
	 * @param leftHandRule A balkezes szabály megjelölése
	 * @return Az egyes törlési műveletek végrehajtásakor keletkező log üzenetek
	 * @throws EmptyFieldException Hibásan vagy üresen adja meg a felhasználó
	 * @throws NotSelectedRuleException Ha nem adja meg a szabályt a felhasználó
	 */
	public List<List<OperationLoggerElement>> doRemoves(String input,
			int leftHandRule) throws EmptyFieldException,
			NotSelectedRuleException {
		listOfLogs.clear();
		this.removed = "";
		this.notRemoved = "";
		List<T> result = inputParser.parse(input);
		for (T k : result) {
			try {
				listOfLogs.add(tree.remove(k, leftHandRule));
			} catch (AlreadyRemovedException e) {
				notRemoved += " "+k.toString()+",";
				continue;
			} catch (NotSelectedRuleException e) {
				// When a later key has no rule, the removals made earlier in this call stay
				// applied and recorded in history.
				e.setKey(k.toString());
				throw e;
			}
			String key = (nodeType == NodeType.STRING) ? "\"" + k + "\"" : k.toString();
			// Rule -1 is written as m (left), 0 as r and 1 as p (right). Any other value updates
			// removed but adds nothing to history.
			if (leftHandRule == -1) {
				this.history += "m" + key + ";";
			} else if (leftHandRule == 0) {
				this.history += "r" + key + ";";
			} else if (leftHandRule == 1) {
				this.history += "p" + key + ";";
			}
			this.removed += " "+k.toString()+",";
		}
		return listOfLogs;
	}

	/**
	 * Feldolgozza az inputot, majd elkezdi bejárni a fát keresve az első
	 * kapott kulcsot
	 * 
	 * @param input A bemeneti karakterlánc
	 * @return A keresési út csúcsainak azonosítóit taroló lista
	 * @throws EmptyFieldException Ha üres vagy hibás inputot ad meg a felhasználó
	 */
	public List<Integer> doSearch(String input) throws EmptyFieldException {
		List<T> result = inputParser.parse(input);
		// Only the first parsed key is searched; any further keys are ignored.
		return tree.initSearch(result.iterator().next());
	}

	public String getInsertedList() {
		return inserted;
	}

	public String getNotInsertedList() {
		return notInserted;
	}

	public String getRemovedList() {
		return removed;
	}

	public String getNotRemovedList() {
		return notRemoved;
	}

	public NodeType<T> getNodeType() {
		return nodeType;
	}

	public InputParser<T> getInputParser() {
		return inputParser;
	}

	public RandomGenerator<T> getRandomGenerator() {
		return randomGenerator;
	}

	public TwoThreeTree<T> getTree() {
		return tree;
	}

	public void setHistory(String history) {
		this.history = history;
	}

	public String getHistory() {
		return history;
	}

	/**
	 * Leképezi a 2-3 fának a megváltoztatására utaló parancsokat szavakra
	 * 
	 * @return A szavakat tartalmazó lista
	 */
	public List<String> getHistoryList() {
		List<String> result = new LinkedList<String>();
		String restOfHistory = history;
		// The history must begin with a type letter, and each entry must end with ';', otherwise
		// charAt throws. Example: "in5;m3;" gives the type line, "Beszúrt elem: 5" and "Törölt
		// elem: 3 - Alkamazott szabály: bal".
		char type = restOfHistory.charAt(0);
		if (type == 'i') {
			result.add("A választott típus: egész szám");
		} else if (type == 'f') {
			result.add("A választott típus: lebegőpontos szám");
		} else if (type == 'c') {
			result.add("A választott típus: karakter");
		} else if (type == 's') {
			result.add("A választott típus: szöveg");
		}
		restOfHistory = restOfHistory.substring(1);
		while (restOfHistory.length() > 0) {
			String operation = "";
			String operand = "";
			String appliedRule = "";
			if (restOfHistory.charAt(0) == 'n') {
				operation = "Beszúrt elem: ";
			} else if (restOfHistory.charAt(0) == 'r') {
				operation = "Törölt elem: ";
			} else if (restOfHistory.charAt(0) == 'm') {
				operation = "Törölt elem: ";
				appliedRule = " - Alkamazott szabály: bal";
			} else if (restOfHistory.charAt(0) == 'p') {
				operation = "Törölt elem: ";
				appliedRule = " - Alkamazott szabály: jobb";
			}
			restOfHistory = restOfHistory.substring(1);

			while (restOfHistory.charAt(0) != ';') {
				operand += restOfHistory.charAt(0);
				restOfHistory = restOfHistory.substring(1);
			}
			restOfHistory = restOfHistory.substring(1);
			result.add(operation + operand + appliedRule);
		}
		return result;
	}

	/**
	 * A history alapján újra végrehajtja a műveleteket a fán
	 * 
	 * @param temp A history szöveget tartalmazó karakterlánc
	 * @throws EmptyFieldException Ha egy művelet operandusa üres vagy hibás
	 * @throws NotSelectedRuleException Ha egy törléshez nincs szabály megadva
	 */
	public void buildTreeFromString(String temp) throws EmptyFieldException, NotSelectedRuleException {
			// Expects entries only, without the leading type letter. An unrecognised letter still
			// consumes its operand up to ';' and replays nothing.
			while (temp.length() > 0) {
				String operation = "";
				String operand = "";
				if (temp.charAt(0) == 'n') {
					operation = "insert";
				} else if (temp.charAt(0) == 'r') {
					operation = "removezero";
				} else if (temp.charAt(0) == 'm') {
					operation = "removeleft";
				} else if (temp.charAt(0) == 'p') {
					operation = "removeright";
				}
				temp = temp.substring(1);
				while (temp.charAt(0) != ';') {
					operand += temp.charAt(0);
					temp = temp.substring(1);
				}
				temp = temp.substring(1);
				// Replay goes through doInsertions and doRemoves, so each entry is appended to
				// history again. The insert and remove lists and the logs hold only the last
				// entry's result.
				if (operation.matches("insert")) {
					doInsertions(operand);
				} else if (operation.matches("removezero")) {
					doRemoves(operand, 0);
				} else if (operation.matches("removeleft")) {
					doRemoves(operand, -1);
				} else if (operation.matches("removeright")) {
					doRemoves(operand, 1);
				}
				operand = "";
			}
	}
}
