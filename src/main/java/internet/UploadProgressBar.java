package internet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Non-modal progress window of an upload: a status line, the remote and local folders, one bar
 * counting the files of the run and one counting the bytes of the file in transfer, and a Cancel
 * button. DataTransferSession listens to the button and to the window closing.
 */
public class UploadProgressBar extends JDialog
{
	private JLabel statusLabel = new JLabel(" ");
	private JLabel remoteDirLabel = new JLabel(" ");
	private JLabel localDirLabel = new JLabel(" ");
	private JProgressBar fileCountBar = new JProgressBar();
	private JProgressBar fileTransferBar = new JProgressBar();
	private JButton cancelButton = new JButton("Cancel");

	public UploadProgressBar(JFrame parent)
	{
		super(parent, "Upload", false);

		JPanel textPanel = new JPanel(new GridLayout(5, 1, 4, 4));
		textPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 4, 10));
		textPanel.add(statusLabel);
		textPanel.add(remoteDirLabel);
		textPanel.add(localDirLabel);
		fileCountBar.setStringPainted(true);
		textPanel.add(fileCountBar);
		textPanel.add(fileTransferBar);
		// The byte bar is shown only for FTP uploads (DataTransferSession.upload).
		fileTransferBar.setVisible(false);

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(cancelButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(textPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setSize(new Dimension(420, 230));
		setLocationRelativeTo(parent);
	}

	public JButton getCancelButton()
	{
		return cancelButton;
	}

	public JProgressBar getFileTransferBar()
	{
		return fileTransferBar;
	}

	public void setValue(int n)
	{
		fileCountBar.setValue(n);
	}

	public void setMinimum(int n)
	{
		fileCountBar.setMinimum(n);
	}

	public void setMaximum(int n)
	{
		fileCountBar.setMaximum(n);
	}

	public void setText(String text)
	{
		statusLabel.setText(text);
	}

	public void setRemoteDirText(String text)
	{
		remoteDirLabel.setText("Remote: " + text);
	}

	public void setLocalDirText(String text)
	{
		localDirLabel.setText("Local: " + text);
	}
}
