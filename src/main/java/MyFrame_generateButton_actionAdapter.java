/*
 * Passes each action event it receives, unchanged, to the generate handler on the frame it holds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrame_generateButton_actionAdapter implements ActionListener {

  /**
   * Fixed at construction; every event goes to this same frame.
   */
  private final MyFrame frame;

  MyFrame_generateButton_actionAdapter(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.generateButton_actionPerformed(e);
  }
}
