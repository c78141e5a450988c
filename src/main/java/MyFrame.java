/*
 * Simulates contiguous memory allocation over addresses 1 to 1024 in a Swing window and writes a
 * step-by-step report. The load handler parses a job file into a waiting queue. The run handler
 * then repeats loops until nothing is running: it advances running jobs, places queued jobs into
 * free holes with the chosen first, best, worst or next fit strategy, and lists the remaining
 * holes. Three vectors are shared state: waiting jobs in file order, and running jobs and holes,
 * both kept sorted by start address; addJob carves jobs out of holes and createHole merges freed
 * ranges back. A second tab generates random job lines in the format the loader reads and exports
 * them to a file.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MyFrame extends JFrame
{

	/**
	 * FIFO queue of Job objects in file order; all four schedulers only try the head element, so a
	 * head job that fits no hole holds back every job behind it.
	 */
	private Vector waitingJobs = new Vector();
	/**
	 * Jobs that have been given memory, kept in ascending start-address order by addJob's ordered
	 * insert, so each loop reports them by address.
	 */
	private Vector runningJobs = new Vector(); 
	/**
	 * Free ranges as inclusive start-end Hole objects, kept sorted by start and non-overlapping;
	 * createHole merges a freed range with touching neighbours.
	 */
	private Vector holes = new Vector();

	/**
	 * Inclusive bounds, so the first hole of every run spans 1024 units; the generator also caps
	 * job size at end - start + 1.
	 */
	private final int startMemoryAddress = 1;
	private final int endMemoryAddress = 1024;
	/**
	 * A placed job spends passes loading while its incremented counter is below this value; once
	 * the counter reaches it, each pass uses up one run step instead.
	 */
	private final int totalLoadingSteps = 3;
	/**
	 * Address where the next-fit search resumes; reset to startMemoryAddress for each run and
	 * moved to the start of the hole that last received a job.
	 */
	private int nextFitPointer;
	/**
	 * loop counts report loops and stepcounter counts each job update and each hole scan; both are
	 * reset at the start of a run and printed in the totals.
	 */
	private int loop;
	private int stepcounter;

	/**
	 * Reassigned for each input line in loadButton_actionPerformed.
	 */
	private StringTokenizer st;
    /**
     * Choices for the editable input box; the last entry equals the generator's default export
     * file name.
     */
    private String[] inputFileName = {"jobs1.txt", "jobs2.txt", "jobs3.txt", "jobs4.txt", "myjobs.txt"};
    /**
     * Array order fixes the switch index used in runButton_actionPerformed, and the first five
     * letters of each name form the suffix of the suggested save file name.
     */
    private String[] strategy = {"First Fit", "Best Fit", "Worst Fit", "Next Fit"};
  private JPanel contentPane;
  private JMenuBar jMenuBar1 = new JMenuBar();
  private JMenu jMenuFile = new JMenu();
  private JMenuItem jMenuFileExit = new JMenuItem();
  private JMenu jMenuHelp = new JMenu();
  private JMenuItem jMenuHelpAbout = new JMenuItem();
  private JLabel statusBar = new JLabel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JTabbedPane jTabbedPane1 = new JTabbedPane();
  private JPanel jPanel7 = new JPanel();
  private JComboBox inputComboBox = new JComboBox(inputFileName);
  private JPanel jPanel6 = new JPanel();
  private JPanel jPanel5 = new JPanel();
  private JPanel jPanel4 = new JPanel();
  private JPanel jPanel3 = new JPanel();
  private JPanel jPanel2 = new JPanel();
  private JPanel MainAppPanel = new JPanel();
  private JScrollPane jScrollPane2 = new JScrollPane();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private FlowLayout flowLayout1 = new FlowLayout();
  private JComboBox strategyComboBox = new JComboBox(strategy);
  private JButton loadButton = new JButton();
  private JButton runButton = new JButton();
  private JLabel jLabel5 = new JLabel();
  private JLabel jLabel4 = new JLabel();
  private BorderLayout borderLayout7 = new BorderLayout();
  private JLabel jLabel3 = new JLabel();
  private BorderLayout borderLayout6 = new BorderLayout();
  private JLabel jLabel2 = new JLabel();
  private BorderLayout borderLayout5 = new BorderLayout();
  private JLabel jLabel1 = new JLabel();
  private BorderLayout borderLayout4 = new BorderLayout();
  private BorderLayout borderLayout3 = new BorderLayout();
  private BorderLayout borderLayout2 = new BorderLayout();
  private JTextArea inputArea = new JTextArea();
  private JTextArea outputArea = new JTextArea();
  private JPanel jobFileGeneratorPanel = new JPanel();
  private BorderLayout borderLayout8 = new BorderLayout();
  private JPanel jPanel1 = new JPanel();
  private BorderLayout borderLayout9 = new BorderLayout();
  private JPanel jPanel8 = new JPanel();
  private JPanel jPanel9 = new JPanel();
  private GridLayout gridLayout1 = new GridLayout();
  private JLabel jLabel6 = new JLabel();
  private JPanel jPanel10 = new JPanel();
  private FlowLayout flowLayout2 = new FlowLayout();
  private JLabel jLabel7 = new JLabel();
  private JLabel jLabel8 = new JLabel();
  private JPanel jPanel11 = new JPanel();
  private FlowLayout flowLayout3 = new FlowLayout();
  private JLabel jLabel9 = new JLabel();
  private JTextField numberOfJobsField = new JTextField();
  private JLabel jLabel10 = new JLabel();
  private JPanel jPanel12 = new JPanel();
  private FlowLayout flowLayout4 = new FlowLayout();
  private JLabel jLabel11 = new JLabel();
  private JTextField minJobSizeField = new JTextField();
  private JLabel jLabel12 = new JLabel();
  private JTextField maxJobSizeField = new JTextField();
  private JLabel jLabel13 = new JLabel();
  private JLabel jLabel14 = new JLabel();
  private JPanel jPanel13 = new JPanel();
  private FlowLayout flowLayout5 = new FlowLayout();
  private JLabel jLabel15 = new JLabel();
  private JTextField minJobStepsField = new JTextField();
  private JLabel jLabel16 = new JLabel();
  private JTextField maxJobStepsField = new JTextField();
  private JPanel jPanel14 = new JPanel();
  private FlowLayout flowLayout6 = new FlowLayout();
  private JButton generateButton = new JButton();
  private JLabel jLabel17 = new JLabel();
  private BorderLayout borderLayout10 = new BorderLayout();
  private JLabel jLabel18 = new JLabel();
  private JScrollPane jScrollPane3 = new JScrollPane();
  private JTextArea exportArea = new JTextArea();
  private JPanel jPanel15 = new JPanel();
  private FlowLayout flowLayout7 = new FlowLayout();
  private JLabel jLabel19 = new JLabel();
  private JTextField exportFileNameField = new JTextField();
  private JPanel jPanel16 = new JPanel();
  private FlowLayout flowLayout8 = new FlowLayout();
  private JButton exportButton = new JButton();
  private JPanel jPanel17 = new JPanel();
  private FlowLayout flowLayout9 = new FlowLayout();
  private JLabel jLabel20 = new JLabel();
  private JPanel jPanel18 = new JPanel();
  private FlowLayout flowLayout10 = new FlowLayout();
  private JLabel jLabel21 = new JLabel();
  private JLabel jLabel22 = new JLabel();
  private JTextField saveResultField = new JTextField();
  private JButton saveButton = new JButton();

  //Construct the frame
  public MyFrame()
  {
    // Enabling window events lets processWindowEvent receive the closing event, which it turns
    // into a program exit.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      // An exception while building components is only printed, so the frame can still be shown
      // with a partial layout.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }
  //Component initialization
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(700, 500));
    this.setTitle("CSE258 Project 2 Spring 2003 by Alex Sample");
    statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
    statusBar.setText(" ");
    jMenuFile.setText("File");
    jMenuFileExit.setText("Exit");
    jMenuFileExit.addActionListener(new MyFrame_jMenuFileExit_actionAdapter(this));
    jMenuHelp.setText("Help");
    jMenuHelpAbout.setText("About");
    jMenuHelpAbout.addActionListener(new MyFrame_jMenuHelpAbout_actionAdapter(this));
    jPanel7.setLayout(flowLayout1);
    inputComboBox.setBorder(BorderFactory.createEtchedBorder());
    inputComboBox.setMinimumSize(new Dimension(73, 22));
    inputComboBox.setPreferredSize(new Dimension(90, 22));
    // Editable, so a file name that is not in the list can be typed and loaded.
    inputComboBox.setEditable(true);
    jPanel6.setBorder(BorderFactory.createEtchedBorder());
    jPanel6.setLayout(borderLayout7);
    jPanel5.setBorder(BorderFactory.createEtchedBorder());
    jPanel5.setLayout(borderLayout6);
    jPanel4.setLayout(borderLayout5);
    jPanel3.setBorder(BorderFactory.createEtchedBorder());
    jPanel3.setLayout(borderLayout4);
    jPanel2.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.setToolTipText("");
    jPanel2.setLayout(borderLayout3);
    MainAppPanel.setLayout(borderLayout2);
    strategyComboBox.setBorder(BorderFactory.createEtchedBorder());
    strategyComboBox.setMinimumSize(new Dimension(90, 22));
    strategyComboBox.setPreferredSize(new Dimension(90, 22));
    loadButton.setForeground(Color.blue);
    loadButton.setBorder(BorderFactory.createEtchedBorder());
    loadButton.setToolTipText("");
    loadButton.setText("INPUT FILE !");
    loadButton.addActionListener(new MyFrame_loadButton_actionAdapter(this));
    // Stays disabled until a file has loaded without error, because a run needs a filled waiting
    // queue.
    runButton.setEnabled(false);
    runButton.setForeground(Color.blue);
    runButton.setBorder(BorderFactory.createEtchedBorder());
    runButton.setText("   GO !   ");
    runButton.addActionListener(new MyFrame_runButton_actionAdapter(this));
    jLabel5.setToolTipText("");
    jLabel5.setText("\" - \": Completed/Removed Job     \" + \": Newly Scheduled Job       \" . \": Currently Running Job");
    jLabel4.setText("Strategy:  ");
    jLabel3.setText("Step 2: Output");
    jLabel3.setForeground(Color.blue);
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 16));
    jLabel2.setText("Input File Name: ");
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 16));
    jLabel1.setForeground(Color.blue);
    jLabel1.setText("Step 1: Input              ");
    jTabbedPane1.setToolTipText("");
    jobFileGeneratorPanel.setLayout(borderLayout8);
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setLayout(borderLayout9);
    jPanel8.setBorder(BorderFactory.createEtchedBorder());
    jPanel8.setLayout(borderLayout10);
    jPanel9.setBorder(BorderFactory.createEtchedBorder());
    // Single-column grid that stacks the generator form rows added to jPanel9 below.
    jPanel9.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    gridLayout1.setRows(14);
    jLabel6.setText("Step 1: Generate   ");
    jLabel6.setForeground(Color.blue);
    jLabel6.setFont(new Font("Dialog", Font.BOLD, 16));
    jPanel10.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    // These labels hard-code the address range and do not read startMemoryAddress or
    // endMemoryAddress.
    jLabel7.setText("Start Memory Address:  1(k)   ");
    jLabel8.setText("End Memory Address:  1024(k)");
    jPanel11.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    jLabel9.setText("Number of Jobs: ");
    numberOfJobsField.setMinimumSize(new Dimension(40, 22));
    numberOfJobsField.setPreferredSize(new Dimension(40, 22));
    numberOfJobsField.setText("100");
    jLabel10.setText("  (1 - 999)");
    jPanel12.setLayout(flowLayout4);
    flowLayout4.setAlignment(FlowLayout.LEFT);
    jLabel11.setText("Min. Job Size: ");
    minJobSizeField.setMinimumSize(new Dimension(40, 22));
    minJobSizeField.setPreferredSize(new Dimension(40, 22));
    minJobSizeField.setText("1");
    jLabel12.setText("(k)   Max. Job Size: ");
    maxJobSizeField.setMinimumSize(new Dimension(40, 22));
    maxJobSizeField.setPreferredSize(new Dimension(40, 22));
    maxJobSizeField.setText("200");
    jLabel13.setText("(k)");
    jLabel14.setText("(Max. Job Size must not exceed the memory size.)");
    jPanel13.setLayout(flowLayout5);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    jLabel15.setText("Min. Job Steps: ");
    minJobStepsField.setMinimumSize(new Dimension(40, 22));
    minJobStepsField.setPreferredSize(new Dimension(40, 22));
    minJobStepsField.setText("1");
    jLabel16.setText("   Max. Job Steps: ");
    maxJobStepsField.setMinimumSize(new Dimension(40, 22));
    maxJobStepsField.setPreferredSize(new Dimension(40, 22));
    maxJobStepsField.setToolTipText("");
    maxJobStepsField.setText("200");
    jPanel14.setLayout(flowLayout6);
    generateButton.setForeground(Color.blue);
    generateButton.setBorder(BorderFactory.createEtchedBorder());
    generateButton.setText("Generate!");
    generateButton.addActionListener(new MyFrame_generateButton_actionAdapter(this));
    jLabel17.setFont(new Font("Dialog", Font.BOLD, 16));
    jLabel17.setForeground(Color.blue);
    jLabel17.setText("Step 2: Export");
    jLabel18.setToolTipText("");
    jLabel18.setText("Generated Jobs:                                     ");
    jPanel15.setLayout(flowLayout7);
    flowLayout7.setAlignment(FlowLayout.LEFT);
    jLabel19.setText("Export File Name: ");
    exportFileNameField.setMinimumSize(new Dimension(200, 22));
    exportFileNameField.setPreferredSize(new Dimension(200, 22));
    exportFileNameField.setText("myjobs.txt");
    jPanel16.setLayout(flowLayout8);
    // Enabled by generateButton_actionPerformed, so nothing can be exported before the first
    // Generate press.
    exportButton.setEnabled(false);
    exportButton.setForeground(Color.blue);
    exportButton.setBorder(BorderFactory.createEtchedBorder());
    exportButton.setToolTipText("");
    exportButton.setText(" Export! ");
    exportButton.addActionListener(new MyFrame_exportButton_actionAdapter(this));
    jPanel17.setLayout(flowLayout9);
    flowLayout9.setAlignment(FlowLayout.LEFT);
    jLabel20.setText("Use \"myjobs.txt\" for easy access from the pull-down box in \"Main program\" panel.");
    jPanel18.setLayout(flowLayout10);
    flowLayout10.setAlignment(FlowLayout.LEFT);
    jLabel21.setText("(Min. Job Steps must be at least 1)");
    exportArea.setEditable(false);
    jLabel22.setText(" Save Result: ");
    // The save name field and Save button are enabled by a run, once a report exists to save.
    saveResultField.setEnabled(false);
    saveResultField.setBorder(BorderFactory.createLineBorder(Color.black));
    saveResultField.setMinimumSize(new Dimension(80, 22));
    saveResultField.setPreferredSize(new Dimension(100, 22));
    saveButton.setEnabled(false);
    saveButton.setForeground(Color.blue);
    saveButton.setBorder(BorderFactory.createEtchedBorder());
    saveButton.setText("Save!");
    saveButton.addActionListener(new MyFrame_saveButton_actionAdapter(this));
    jMenuFile.add(jMenuFileExit);
    jMenuHelp.add(jMenuHelpAbout);
    jMenuBar1.add(jMenuFile);
    jMenuBar1.add(jMenuHelp);
    // Status bar at the bottom, tabs filling the rest of the frame.
    contentPane.add(statusBar, BorderLayout.SOUTH);
    contentPane.add(jTabbedPane1, BorderLayout.CENTER);
    // Main tab: the input column (jPanel2) sits west and the output column (jPanel5) sits in the
    // center, with the strategy, run and save controls above the report.
    jTabbedPane1.add(MainAppPanel,  "Main Program");
    jPanel2.add(jLabel1,  BorderLayout.NORTH);
    jPanel2.add(jPanel3,  BorderLayout.CENTER);
    jPanel4.add(jLabel2,  BorderLayout.NORTH);
    jPanel4.add(inputComboBox,  BorderLayout.CENTER);
    jPanel4.add(loadButton,  BorderLayout.SOUTH);
    // Generator tab: the form grid fills the center and the generated job list sits on the east
    // side.
    jTabbedPane1.add(jobFileGeneratorPanel, "Random Job Generator");
    jobFileGeneratorPanel.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel8, BorderLayout.EAST);
    jPanel8.add(jLabel18,  BorderLayout.NORTH);
    jPanel8.add(jScrollPane3,  BorderLayout.CENTER);
    jScrollPane3.getViewport().add(exportArea, null);
    jPanel1.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jLabel6, null);
    jPanel9.add(jPanel10, null);
    jPanel10.add(jLabel7, null);
    jPanel10.add(jLabel8, null);
    jPanel9.add(jPanel11, null);
    jPanel11.add(jLabel9, null);
    jPanel11.add(numberOfJobsField, null);
    jPanel11.add(jLabel10, null);
    jPanel9.add(jPanel12, null);
    jPanel12.add(jLabel11, null);
    jPanel12.add(minJobSizeField, null);
    jPanel12.add(jLabel12, null);
    jPanel12.add(maxJobSizeField, null);
    jPanel12.add(jLabel13, null);
    jPanel9.add(jLabel14, null);
    jPanel9.add(jPanel13, null);
    jPanel9.add(jPanel18, null);
    jPanel18.add(jLabel21, null);
    jPanel13.add(jLabel15, null);
    jPanel13.add(minJobStepsField, null);
    jPanel13.add(jLabel16, null);
    jPanel13.add(maxJobStepsField, null);
    jPanel9.add(jPanel14, null);
    jPanel14.add(generateButton, null);
    jPanel9.add(jLabel17, null);
    jPanel9.add(jPanel15, null);
    jPanel15.add(jLabel19, null);
    jPanel15.add(exportFileNameField, null);
    jPanel9.add(jPanel17, null);
    jPanel17.add(jLabel20, null);
    jPanel9.add(jPanel16, null);
    jPanel16.add(exportButton, null);
    jPanel3.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(inputArea, null);
    MainAppPanel.add(jPanel5,  BorderLayout.CENTER);
    jPanel3.add(jPanel4,  BorderLayout.NORTH);
    MainAppPanel.add(jPanel2,  BorderLayout.WEST);
    jPanel5.add(jLabel3,  BorderLayout.NORTH);
    jPanel5.add(jPanel6,  BorderLayout.CENTER);
    jPanel7.add(jLabel4, null);
    jPanel7.add(strategyComboBox, null);
    jPanel7.add(runButton, null);
    jPanel7.add(jLabel22, null);
    jPanel7.add(saveResultField, null);
    jPanel7.add(saveButton, null);
    jPanel6.add(jScrollPane2,  BorderLayout.CENTER);
    jScrollPane2.getViewport().add(outputArea, null);
    jPanel6.add(jLabel5,  BorderLayout.SOUTH);
    jPanel6.add(jPanel7, BorderLayout.NORTH);
    this.setJMenuBar(jMenuBar1);
  }
  //File | Exit action performed
  public void jMenuFileExit_actionPerformed(ActionEvent e)
  {
    // Also reached from processWindowEvent when the window is closing.
    System.exit(0);
  }
  //Help | About action performed
  public void jMenuHelpAbout_actionPerformed(ActionEvent e)
  {
    MyFrame_AboutBox dlg = new MyFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    // Centers the dialog over the frame; for a 700-wide frame at x 100 and a 300-wide dialog, x =
    // (700 - 300) / 2 + 100 = 300.
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Modal, so the frame cannot be used until the dialog is dismissed.
    dlg.setModal(true);
    dlg.pack();
    dlg.show();
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e)
  {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // The exit handler ignores its event argument, so null is passed.
      jMenuFileExit_actionPerformed(null);
    }
  }


  /**
   * Reads the selected file line by line into waitingJobs and echoes each job into the input area;
   * run is enabled only if every line parses.
   */
  void loadButton_actionPerformed(ActionEvent e)
  {
  	//wipe out previously loaded result
  	inputArea.setText("");
  	inputArea.repaint();
  	//wipe out previous generated waiting jobs
    waitingJobs.removeAllElements();

    BufferedReader r = null;
    try
    {
      int counter = 0;
      int job_length = -1;
      // The combo box text is used as a path, relative to the working directory when not absolute.
      r = new BufferedReader(new FileReader(inputComboBox.getSelectedItem().toString()));
      String temp_line;
      while ((temp_line = r.readLine()) != null)
      {
        // Splits on whitespace, expecting the layout "Job <id> <size>k <steps> steps"; tokens
        // after the step count are ignored.
        st = new StringTokenizer(temp_line);
        String temp;

        //jump over "Job",
        temp = st.nextToken();

        //get job id
        temp = st.nextToken().trim();
        // Integer.decode also accepts a 0x prefix and reads a leading 0 as octal.
        int temp_id = Integer.decode(temp).intValue();

        //get length
        temp = st.nextToken().trim();
        // Drops the last character, the unit letter: "150k" becomes "150"; a bare "k" leaves an
        // empty string, which decode rejects.
        temp = temp.substring(0, temp.length()-1);
        int temp_length = Integer.decode(temp).intValue();

        //get steps
        temp = st.nextToken().trim();
        int temp_step = Integer.decode(temp).intValue();
        
        // Echoes the job with padded fields, so the input pane lines up regardless of the file's
        // spacing.
        inputArea.append("Job"+formatNumber(temp_id)+" "+formatNumber(temp_length)+"k"+formatNumber(temp_step)+" steps\n");

        waitingJobs.add(new Job(temp_id, temp_length, temp_step));
      }
      r.close();
      statusBar.setText("File " + inputComboBox.getSelectedItem().toString() + " loaded");
      // Reached only after the whole file parsed, so a partly read file never enables a run.
      runButton.setEnabled(true);
    }
    catch (IOException e_load)
    {
      statusBar.setText("Error: cannot load the specified file");
      runButton.setEnabled(false);
    }
    catch (NoSuchElementException | NumberFormatException e_format)
    {
      // A blank, short or non-numeric line stops the load; jobs parsed before it stay queued, but
      // run remains disabled until a load succeeds.
      statusBar.setText("Error: invalid job line in the specified file");
      runButton.setEnabled(false);
      // r is set here, because these exceptions can only come from parsing after the reader was
      // opened.
      try { r.close(); } catch (IOException e_close) {}
    }

  }

  /**
   * Resets memory to one full hole and runs loops of update, schedule and hole listing until no
   * job is running, appending everything to the report.
   */
  void runButton_actionPerformed(ActionEvent e)
  {
  	//clear previous results
  	outputArea.setText("");
  	outputArea.repaint();
  	String inputName = inputComboBox.getSelectedItem().toString();
  	int dot = inputName.lastIndexOf('.');
  	// Suggested name is the input name without its extension, plus "_" and the strategy's first
  	// five letters upper-cased and trimmed: jobs1.txt with Best Fit gives "BEST " and then
  	// jobs1_BEST.txt.
  	saveResultField.setText((dot < 0 ? inputName : inputName.substring(0, dot))+"_"+strategyComboBox.getSelectedItem().toString().substring(0, 5).toUpperCase().trim()+".txt");
  	saveResultField.repaint();
   	saveButton.setEnabled(true);
  	saveResultField.setEnabled(true);
    runningJobs.removeAllElements();
    holes.removeAllElements();
    // Every run starts with the whole range 1-1024 free and no running jobs.
    holes.add(new Hole(startMemoryAddress, endMemoryAddress));
    // Index into the strategy array, matching the case labels below.
    int strategy = strategyComboBox.getSelectedIndex();
    loop = 0;
    stepcounter = 0;
    nextFitPointer = startMemoryAddress;
    
    //generate the report head
    outputArea.append("                 *******************************\n");
    outputArea.append("                 *  Storage Management Report  *\n");
    outputArea.append("                 *******************************\n");
    outputArea.append("                      Input File: "+inputComboBox.getSelectedItem().toString()+"\n");
    outputArea.append("                        Strategy: "+strategyComboBox.getSelectedItem().toString()+"\n");
    outputArea.append("                   Address Range: "+formatAddress(startMemoryAddress)+"-"+formatAddress(endMemoryAddress)+"(k)\n");
    outputArea.append("             Created at: "+ new Date() + "\n\n");
    
    do
    {
   	  // Pre-increment numbers the first loop 1.
   	  outputArea.append("**********************************************************************\nLOOP "+ ++loop +":\n");
   	  outputArea.append("\t-------------------1. Run Current Jobs -----------------------\n");
      // Running jobs are advanced first, so a job finishing in this loop frees its hole before the
      // scheduler scans.
      updateRunningJobs();
      
   	  outputArea.append("\t-------------------2. Schedule New Jobs-----------------------\n");
      switch (strategy)
      {
      	case 0:	firstFit(); break;
    	case 1: bestFit(); break;
    	case 2: worstFit(); break;
    	case 3: nextFit(); break;
      }
      
   	  outputArea.append("\t-------------------3. Un-used Memory Holes--------------------\n");
   	  // Holes are listed in address order, since every insertion keeps the vector sorted.
   	  for (int i = 0; i < holes.size(); i++)
   	  {
   	    outputArea.append("\t                MEMORY HOLE Address: "+formatAddress(((Hole)(holes.elementAt(i))).start)+"-"+formatAddress(((Hole)(holes.elementAt(i))).end)+"\n");
      }
      
    } while (!runningJobs.isEmpty());
    
    outputArea.append("**********************************************************************\n");
    outputArea.append("          **********************************\n");
    outputArea.append("          * TOTAL LOOPS: "+formatNumber(loop)+" * STEPS:"+formatStep(stepcounter)+" *\n");
    outputArea.append("          **********************************\n");
    // Scheduling removes jobs from waitingJobs and changes the Job objects, so a new run needs the
    // file loaded again.
    runButton.setEnabled(false);
    statusBar.setText("Report created. To run again, load the input file again.");
  }

  /**
   * Each call advances every running job by one pass: it either loads further, or uses one run
   * step and frees its memory when the steps reach zero.
   */
  void updateRunningJobs()
  {
  	//check and update run status of all currently loaded jobs
  	for (int i = 0; i < runningJobs.size(); i++)
  	{
  	  //does this job get loaded fully?
  	  if (++(((Job)(runningJobs.elementAt(i))).loadingsteps) < totalLoadingSteps)
  	  {
   	    // Each job visited in a pass counts as one step, whether it is loading or running.
   	    stepcounter++;
  	    outputArea.append("\t+ Step"+formatStep(stepcounter)+": Job"+formatNumber(((Job)(runningJobs.elementAt(i))).id)+" Loading Address: "+formatAddress(((Job)(runningJobs.elementAt(i))).start)+"-"+formatAddress(((Job)(runningJobs.elementAt(i))).end)+"  "+((Job)(runningJobs.elementAt(i))).loadingsteps+"/"+totalLoadingSteps+" loaded\n");
  	  }
  	  
  	  //the job is fully loaded, now it starts running
  	  else
  	  {
        // Pre-decrement: a job with 2 steps left prints "1 steps left" now and is removed on the
        // next pass, when the count reaches 0.
        int temp_steps = --(((Job)(runningJobs.elementAt(i))).steps);
   	    stepcounter++;
  	  	if (temp_steps <= 0) //is this job completed and needs to be removed?
  	  	{
         // The hole is created from the job's bounds before the job is removed, merging with free
         // neighbours.
         createHole(((Job)(runningJobs.elementAt(i))).start, ((Job)(runningJobs.elementAt(i))).end);
  	  	 outputArea.append("\t- Step"+formatStep(stepcounter)+": Job"+formatNumber(((Job)(runningJobs.elementAt(i))).id)+" Goodbye Address: "+formatAddress(((Job)(runningJobs.elementAt(i))).start)+"-"+formatAddress(((Job)(runningJobs.elementAt(i))).end)+"  "+formatNumber(((Job)(runningJobs.elementAt(i))).steps)+" steps left\n");
  	  	 runningJobs.removeElementAt(i);
  	  	 // Stepping back after the removal keeps the next job, which moved into index i, from
  	  	 // being skipped.
  	  	 i--;
  	  	}
  	  	else
  	  	{
  	  	 outputArea.append("\t. Step"+formatStep(stepcounter)+": Job"+formatNumber(((Job)(runningJobs.elementAt(i))).id)+" Running Address: "+formatAddress(((Job)(runningJobs.elementAt(i))).start)+"-"+formatAddress(((Job)(runningJobs.elementAt(i))).end)+"  "+formatNumber(((Job)(runningJobs.elementAt(i))).steps)+" steps left\n");
  	  	} //end if
  	  } //end if
  	} //end for
  }//end updateRunningJobs()

  /**
   * Places queued jobs in order, each into the lowest-address hole large enough, until the head
   * job fits nowhere or the queue empties.
   */
  void firstFit()
  {
  	//loop through the waitingJobs until no more jobs can be loaded
    boolean changed = true;
    // changed stays false when a full scan finds no hole for the head job, ending scheduling for
    // this loop.
    while (changed && !waitingJobs.isEmpty())
    {
      changed = false;
      for (int i = 0; i < holes.size(); i++)
      {
        stepcounter++;
        outputArea.append("\t  Step"+formatStep(stepcounter)+": Scanning Hole  Address: "+formatAddress(((Hole)(holes.elementAt(i))).start)+"-"+formatAddress(((Hole)(holes.elementAt(i))).end)+"\n");
        // Inclusive length, e.g. hole 201-1024 holds 1024 - 201 + 1 = 824 units.
        int temp_holelength = ((Hole)(holes.elementAt(i))).end - ((Hole)(holes.elementAt(i))).start + 1;
        if (((Job)waitingJobs.firstElement()).length <= temp_holelength)
        {
          addJob((Job)waitingJobs.firstElement(), i);
          waitingJobs.removeElementAt(0);
          changed = true;
          // Breaking after a placement restarts the scan from hole 0 for the next job, because
          // addJob may have shrunk or removed hole i.
          break;
        }
      }
    }
  }

  /**
   * Places each head job into the smallest hole that fits, scanning every hole before choosing.
   */
  void bestFit()
  {
  	int smallest_hole, smallest_length, temp_holelength;
  	
  	//loop through the waitingJobs until no more jobs can be loaded
    boolean changed = true;
    while (changed && !waitingJobs.isEmpty())
    {
      changed = false;
      smallest_hole = -1;
      smallest_length = -1;
      for (int i = 0; i < holes.size(); i++)
      {
        stepcounter++;
        outputArea.append("\t  Step"+formatStep(stepcounter)+": Scanning Hole  Address: "+formatAddress(((Hole)(holes.elementAt(i))).start)+"-"+formatAddress(((Hole)(holes.elementAt(i))).end)+"\n");
        temp_holelength = ((Hole)(holes.elementAt(i))).end - ((Hole)(holes.elementAt(i))).start + 1;
        if (((Job)waitingJobs.firstElement()).length <= temp_holelength)
         if (smallest_hole==-1||temp_holelength<smallest_length)
         {
          smallest_hole = i;
          smallest_length = temp_holelength;
         }
      }
      // -1 means no hole fits, so changed stays false and the outer loop ends.
      if (smallest_hole!=-1)
      {
         addJob((Job)waitingJobs.firstElement(), smallest_hole);
   		 waitingJobs.removeElementAt(0);
         changed = true;
      }
    }
  }
  
  /**
   * Places each head job into the largest hole that fits, scanning every hole before choosing.
   */
  void worstFit()
  {
  	int largest_hole, largest_length, temp_holelength;
  	
  	//loop through the waitingJobs until no more jobs can be loaded
    boolean changed = true;
    while (changed && !waitingJobs.isEmpty())
    {
      changed = false;
      largest_hole = -1;
      largest_length = -1;
      for (int i = 0; i < holes.size(); i++)
      {
        stepcounter++;
        outputArea.append("\t  Step"+formatStep(stepcounter)+": Scanning Hole  Address: "+formatAddress(((Hole)(holes.elementAt(i))).start)+"-"+formatAddress(((Hole)(holes.elementAt(i))).end)+"\n");
        temp_holelength = ((Hole)(holes.elementAt(i))).end - ((Hole)(holes.elementAt(i))).start + 1;
        if (((Job)waitingJobs.firstElement()).length <= temp_holelength)
         if (largest_hole==-1||temp_holelength>largest_length)
         {
          largest_hole = i;
          largest_length = temp_holelength;
         }
      }
      if (largest_hole!=-1)
      {
         addJob((Job)waitingJobs.firstElement(), largest_hole);
         waitingJobs.removeElementAt(0);
         changed = true;
      }
    }
  }

  /**
   * Places queued jobs by scanning from the hole at or after nextFitPointer, wrapping past the
   * last hole to the first, until a full circle finds no fit.
   */
  void nextFit()
  {
  	//check if you have used up the whole memory
    boolean changed = true;
	// The holes check keeps getNearestNextHoleIndex from returning -1, which would break the
	// elementAt calls below.
	while (changed && !holes.isEmpty() && !waitingJobs.isEmpty())
	{
  	  changed = false;
  	  //find the hole that is closest to where last iteration ends
  	  int i = getNearestNextHoleIndex(nextFitPointer);
  	  do
  	  {
        stepcounter++;
  	    outputArea.append("\t  Step"+formatStep(stepcounter)+": Scanning Hole  Address: "+formatAddress(((Hole)(holes.elementAt(i))).start)+"-"+formatAddress(((Hole)(holes.elementAt(i))).end)+"\n");
  	    int temp_holelength = ((Hole)(holes.elementAt(i))).end - ((Hole)(holes.elementAt(i))).start + 1;
  	    boolean holes_reduced=false;
  	    if (((Job)waitingJobs.firstElement()).length <= temp_holelength)
  	    {
  	      //mark where the next iteration should start over
   	      nextFitPointer = ((Hole)(holes.elementAt(i))).start;
  		  holes_reduced = addJob((Job)waitingJobs.firstElement(), i);
  		  if (holes_reduced) i--;
  		  waitingJobs.removeElementAt(0);
  		  changed = true;
  		  break;
  	    }
  	    i++;
  	    // Wraps past the highest-address hole back to the lowest.
  	    if (i >= holes.size()) i = 0;
  	  } while (i!=getNearestNextHoleIndex(nextFitPointer));
	}
  }

  /**
   * Returns the inclusive range s-e to the hole list, absorbing a hole that ends at s-1 or starts
   * at e+1, and keeps the list sorted by start.
   */
  void createHole(int s, int e)
  {
  	//wraps the given start-end range as a Hole
  	Hole temp_hole = new Hole(s,e);
  	
  	//see if it is not a hole but rather a continuous continuation of other holes
	int i;
  	for (i = 0; i < holes.size(); i++)
  	{
  	  // Free hole directly below: e.g. holes 1-100 and 201-300 with 101-200 freed merge into
  	  // 1-300.
  	  if (((Hole)(holes.elementAt(i))).end+1 == temp_hole.start)
  	  {
  	  	temp_hole.start = ((Hole)(holes.elementAt(i))).start;
  	  	// Post-decrement keeps the loop index on the element that moved into position i.
  	  	holes.removeElementAt(i--);
  	  }
  	  else if (((Hole)(holes.elementAt(i))).start == temp_hole.end + 1)
  	  {
  	  	temp_hole.end = ((Hole)(holes.elementAt(i))).end;
  	  	holes.removeElementAt(i--);
  	  }
   	}
   	  
   	//insert this want-be hole to its proper place
   	for (i = 0; i < holes.size(); i++)
  	{
   	  // Insertion before the first hole with a higher start keeps the vector sorted, which
   	  // getNearestNextHoleIndex and the report depend on.
   	  if (temp_hole.start < ((Hole)(holes.elementAt(i))).start)
   	  {
   	  	holes.insertElementAt(temp_hole, i);
   	  	return;
   	  }
   	}
   	holes.add(temp_hole);
  }
  
  /**
   * Places job j at the start of the given hole, shrinks that hole from below and inserts j into
   * runningJobs by address; returns true when the hole was used up and removed.
   */
  boolean addJob(Job j, int hole_index)
  {
  	boolean holes_reduced=false;
  	
  	//assign address to the job
  	j.start = ((Hole)holes.elementAt(hole_index)).start;
  	// Inclusive end: a 200k job in hole 1-1024 gets 1-200, and the hole becomes 201-1024.
  	j.end = j.start + j.length -1;
  	
  	//update the report with loading status
  	outputArea.append("\t          +  Welcome Job"+formatNumber(j.id)+" Address: "+formatAddress(j.start)+"-"+formatAddress(j.end)+"  0/"+totalLoadingSteps+" loaded"+"\n");
   	((Hole)(holes.elementAt(hole_index))).start += j.length;
   	
   	//delete this entry if it is enpty
   	if (((Hole)(holes.elementAt(hole_index))).start > ((Hole)(holes.elementAt(hole_index))).end)
   	{
   	  // An exact fit removes the hole, so callers holding indices past hole_index see them shift
   	  // down by one.
   	  holes.removeElementAt(hole_index);
   	  holes_reduced = true;
   	}
   	
   	//insert this job to its proper place
  	for (int i = 0; i < runningJobs.size(); i++)
  	{
  	  // Ordered insert keeps runningJobs sorted by start address.
  	  if (j.start < ((Job)(runningJobs.elementAt(i))).start)
  	  {
  		runningJobs.insertElementAt(j, i);
   	    return holes_reduced;
  	  }
  	}
   	runningJobs.add(j);
   	return holes_reduced;
  }
  
  /**
   * Returns the index of the first hole whose end is at or after addrPointer: because holes are
   * sorted, that hole contains the pointer or lies above it.
   */
  int getNearestNextHoleIndex(int addrPointer)
  {
  	for (int i = 0; i < holes.size(); i++)
  	{
  	  if (addrPointer <= ((Hole)holes.elementAt(i)).end) return i;
  	}
  	// With holes 1-50 and 300-400, pointer 200 gives index 1 and pointer 500 wraps to 0; an empty
  	// list gives -1.
  	if (holes.isEmpty()) return -1;
  	else return 0;
  }
  
  /**
   * Pads with leading zeros to four digits: 7 becomes "0007"; longer values are returned
   * unchanged.
   */
  String formatAddress(int addr)
  {
    String temp = String.valueOf(addr);
    while (temp.length()<4)
    {
  	  temp = "0"+temp;
    }
    return temp;
  }
  
  /**
   * Right-aligns to width three with spaces: 7 becomes "  7".
   */
  String formatNumber(int n)
  {
    String temp = String.valueOf(n);
    while (temp.length()<3)
    {
  	  temp = " "+temp;
    }
    return temp;
  }
  
  /**
   * Right-aligns to width five with spaces, for step numbers.
   */
  String formatStep(int n)
  {
    String temp = String.valueOf(n);
    while (temp.length()<5)
    {
  	  temp = " "+temp;
    }
    return temp;
  }

  /**
   * Validates the form, then writes the requested number of random job lines to the export area in
   * the loader's layout.
   */
  void generateButton_actionPerformed(ActionEvent e)
  {
  	// Export is enabled before validation; after a rejected input the area has already been
  	// cleared, so exporting then writes an empty file.
  	exportButton.setEnabled(true);
  	try
  	{
      //clear previous results
  	  exportArea.setText("");
  	  exportArea.repaint();
  	  //read and validate input
  	  int number = Integer.decode(numberOfJobsField.getText()).intValue();
  	  int minsize = Integer.decode(minJobSizeField.getText()).intValue();
  	  int maxsize = Integer.decode(maxJobSizeField.getText()).intValue();
  	  int minstep = Integer.decode(minJobStepsField.getText()).intValue();
  	  int maxstep = Integer.decode(maxJobStepsField.getText()).intValue();
  	  // Rejects job counts outside 1-999, sizes below 1 or above the 1024-unit memory, steps below
  	  // 1, and any maximum below its minimum.
  	  if (number<1||number>999||minsize<1||maxsize>endMemoryAddress-startMemoryAddress+1||minstep<1||maxsize<minsize||maxstep<minstep)
      {
        statusBar.setText("Error: cannot generate. Input number out of range.");
        return;
      }
  	  //generate random jobs
  	  for (int i=1; i<=number; i++)
  	  {
  	  	// Uniform integer in [min, max]: with min 1 and max 200, random() * 200 + 1 lies in [1,
  	  	// 201) and floor gives 1..200; round only converts the result to long.
  	  	long thissize = Math.round(Math.floor(Math.random()*(maxsize-minsize+1)+minsize));
  	  	long thisstep = Math.round(Math.floor(Math.random()*(maxstep-minstep+1)+minstep));
	    // The line layout matches the token order loadButton_actionPerformed expects, including
	    // the k suffix it strips.
	    exportArea.append("Job  "+i+"  "+thissize+"k  "+thisstep+" steps\n");
      }
      statusBar.setText("Random jobs generated.");
  	}
  	catch (NumberFormatException nfe)
  	{
        // The exception message names the rejected text.
        statusBar.setText("Error: "+nfe.getMessage()+" is an invalid number.");
    }
  }

  /**
   * Writes the export area text to the named file, replacing any existing content.
   */
  void exportButton_actionPerformed(ActionEvent e)
  {
    try
    {
  	  // The default name myjobs.txt matches the last entry of the input box, so the exported file
  	  // can be loaded directly.
  	  BufferedWriter w = new BufferedWriter(new FileWriter(exportFileNameField.getText()) );
  	  w.write(exportArea.getText());
  	  w.close();
  	  statusBar.setText("Jobs successfully exported to file.");
  	}
  	catch (IOException ie)
  	{
  		statusBar.setText("Error: "+ie.getMessage());
  	}
  }

  /**
   * Writes the whole report text to the file named in saveResultField, replacing any existing
   * content.
   */
  void saveButton_actionPerformed(ActionEvent e)
  {
    try
    {
  	  BufferedWriter w = new BufferedWriter(new FileWriter(saveResultField.getText()) );
  	  w.write(outputArea.getText());
  	  w.close();
  	  statusBar.setText("Results successfully saved to file "+saveResultField.getText()+".");
  	}
  	catch (IOException ie)
  	{
  		statusBar.setText("Error: "+ie.getMessage());
  	}
  }

}
