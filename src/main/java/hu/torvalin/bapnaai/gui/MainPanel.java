/*
 * Builds the top-level panel of the window and keeps its controls' enabled and selected states
 * consistent as the user moves through a session. It stacks a ControlPanel above a message label
 * and wires the ControlPanel's buttons and checkboxes to handler methods here. Choosing a data
 * type unlocks input, insert, search, remove and reset. Insert then locks the type choice, and
 * reset returns every control to the state before a type is chosen.
 */
package hu.torvalin.bapnaai.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MainPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * One shared instance is registered on all four type radio buttons, so every type choice runs
	 * the same enabling logic.
	 */
	RadioListener radioListener = new RadioListener();
	private ControlPanel controlPanel;

	private JLabel messageLabel;

	/**
	 * BoxLayout is bound to this panel at construction, so it is only valid as this panel's own
	 * layout; it stacks children vertically in add order, control panel first.
	 */
	private BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);

	public MainPanel(int windowWidth, MainWindow mainWindow) {
		controlPanel = new ControlPanel(mainWindow);
		JPanel panel = new JPanel();
		// The label sits inside a plain JPanel, whose default FlowLayout centres it inside the
		// vertical box.
		messageLabel = new JLabel("Válasszon adattípust!", SwingConstants.CENTER);
		panel.add(messageLabel);
		controlPanel.setVisible(true);
		messageLabel.setVisible(true);
		this.setLayout(layout);
		this.add(controlPanel);
		this.add(panel);

		// The type radio buttons all share radioListener; the remaining controls get anonymous
		// listeners that delegate to the methods below.
		controlPanel.getTypeSelectorPanel().getCharacterButton().addActionListener(radioListener);
		controlPanel.getTypeSelectorPanel().getStringButton().addActionListener(radioListener);
		controlPanel.getTypeSelectorPanel().getIntegerButton().addActionListener(radioListener);
		controlPanel.getTypeSelectorPanel().getFloatButton().addActionListener(radioListener);

		controlPanel.getInputPanel().getUpperInputPanel().getInsertButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				insertButtonClicked();
			}
		});

		controlPanel.getUndoResetPanel().getResetButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				resetButtonClicked();
			}
		});

		controlPanel.getUndoResetPanel().getUndoButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent arg0) {
				undoButtonClicked();
			}

		});

		controlPanel.getDisplaySelectorPanel().getAnimationBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				animationBoxClicked();
			}
		});
		controlPanel.getDisplaySelectorPanel().getStepByStepBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				stepByStepBoxClicked();
			}
		});
	}

	/**
	 * The Next button's enabled state simply mirrors whether step-by-step mode is ticked.
	 */
	private void stepByStepBoxClicked() {
		if (controlPanel.getDisplaySelectorPanel().getStepByStepBox().isSelected()) {
			controlPanel.getDisplaySelectorPanel().getNextButton().setEnabled(true);
		} else
			controlPanel.getDisplaySelectorPanel().getNextButton().setEnabled(false);
	}

	/**
	 * Unticking animation first clears the step-by-step tick so it is not left selected while
	 * disabled, then disables step-by-step, Finish and Next together.
	 */
	private void animationBoxClicked() {
		if (controlPanel.getDisplaySelectorPanel().getAnimationBox().isSelected()) {
			controlPanel.getDisplaySelectorPanel().getStepByStepBox().setEnabled(true);
			controlPanel.getDisplaySelectorPanel().getFinishButton().setEnabled(true);
		} else {
			controlPanel.getDisplaySelectorPanel().getStepByStepBox().setSelected(false);
			GuiHelper.setDisabledAll(controlPanel.getDisplaySelectorPanel().getStepByStepBox(),
					controlPanel.getDisplaySelectorPanel().getStepByStepBox(),
					controlPanel.getDisplaySelectorPanel().getFinishButton(),
					controlPanel.getDisplaySelectorPanel().getNextButton());
		}
	}

	/**
	 * Disabling the radio buttons locks the chosen data type; only resetButtonClicked enables them
	 * again.
	 */
	public void insertButtonClicked() {
		controlPanel.getTypeSelectorPanel().disableRadioButtons();
	}

	/**
	 * Re-enables type selection and disables nearly every other control, including the reset
	 * button itself, so a new type must be chosen before input is possible again.
	 */
	public void resetButtonClicked() {
		GuiHelper.setEnabledAll(controlPanel.getTypeSelectorPanel().getCharacterButton(),
				controlPanel.getTypeSelectorPanel().getFloatButton(),
				controlPanel.getTypeSelectorPanel().getIntegerButton(),
				controlPanel.getTypeSelectorPanel().getStringButton());

		GuiHelper.setDisabledAll(controlPanel.getInputPanel().getLowerPanel().getRandomButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getSearchButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getRemoveButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getSearchButton(),
				controlPanel.getUndoResetPanel().getResetButton(), controlPanel.getUndoResetPanel().getUndoButton(),
				controlPanel.getFileStreamPanel().getImageButton(),
				controlPanel.getFileStreamPanel().getHistoryButton(),
				controlPanel.getDisplaySelectorPanel().getAnimationBox(),
				controlPanel.getFileStreamPanel().getExportButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getInsertButton(),
				controlPanel.getDisplaySelectorPanel().getStepByStepBox(), controlPanel.getDisplaySelectorPanel().getNextButton(),
				controlPanel.getDisplaySelectorPanel().getFinishButton());
		// Clearing the ButtonGroup leaves no type selected, so RadioListener fires again only on a
		// fresh user choice.
		controlPanel.getTypeSelectorPanel().radioGroup.clearSelection();
		controlPanel.getInputPanel().getLowerPanel().getInputField().setEditable(false);
		messageLabel.setText("");
		// setSelected does not fire ActionListeners, so animationBoxClicked and
		// stepByStepBoxClicked are not triggered here; both boxes are therefore cleared directly.
		controlPanel.getDisplaySelectorPanel().getAnimationBox().setSelected(false);
		controlPanel.getDisplaySelectorPanel().getStepByStepBox().setSelected(false);

	}

	/**
	 * Undo only disables its own button; it changes no other control.
	 */
	void undoButtonClicked() {
		controlPanel.getUndoResetPanel().getUndoButton().setEnabled(false);
	}

	/**
	 * The handler ignores which button fired, so every data type unlocks the same controls.
	 */
	class RadioListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			GuiHelper.setEnabledAll(controlPanel.getInputPanel().getLowerPanel().getRandomButton(),
					controlPanel.getInputPanel().getUpperInputPanel().getInsertButton(),
					controlPanel.getInputPanel().getUpperInputPanel().getRemoveButton(),
					controlPanel.getInputPanel().getUpperInputPanel().getSearchButton(),
					controlPanel.getUndoResetPanel().getResetButton());

			// The input field becomes editable and is emptied, so text left from an earlier
			// session does not carry over to the new type.
			controlPanel.getInputPanel().getLowerPanel().getInputField().setEditable(true);
			controlPanel.getInputPanel().getLowerPanel().getInputField().setText("");

		}
	}

	ControlPanel getControlPanel() {
		return controlPanel;
	}

	public JLabel getMessageLabel() {
		return messageLabel;
	}

	/**
	 * Enables a wider set than RadioListener, adding history, image, export and the animation
	 * checkbox; it leaves the radio buttons and the input field's editable flag unchanged.
	 */
	void turnOnControls() {
		GuiHelper.setEnabledAll(controlPanel.getFileStreamPanel().getHistoryButton(),
				controlPanel.getInputPanel().getLowerPanel().getInputField(),
				controlPanel.getInputPanel().getLowerPanel().getRandomButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getInsertButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getSearchButton(),
				controlPanel.getInputPanel().getUpperInputPanel().getRemoveButton(),
				controlPanel.getUndoResetPanel().getResetButton(), controlPanel.getFileStreamPanel().getImageButton(),
				controlPanel.getFileStreamPanel().getExportButton(),
				controlPanel.getDisplaySelectorPanel().getAnimationBox());

	}

}
