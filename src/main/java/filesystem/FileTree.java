/*
 * Shows a Swing tree of the directories leading down to one given path, and loads subdirectories
 * only when a branch is opened. The path-taking constructor splits the path with findSubPaths,
 * builds cumulative path strings with createPaths, makes one node per level with createNodes,
 * chains them under a root node with linkNodes, and then expands the rows down to the target. Each
 * FileTreeNode reads its directory on demand through populateDirectories. A shallow pass adds only
 * the first subdirectory as a placeholder, so the node shows an expand handle.
 * TreeExpansionHandler fills nodes when they are expanded and refills them when collapsed, storing
 * the event path in the shared path field.
 */
package filesystem;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class FileTree extends JTree
{
	/**
	 * Path of the most recent expansion or collapse event, written by TreeExpansionHandler.
	 */
	public TreePath path;
	
	protected static class FileTreeNode extends DefaultMutableTreeNode
			implements Cloneable
	{
		protected String 	name;
		protected String 	fullName;
		/**
		 * populated is set once the children have been fully read, or reading failed. interim
		 * marks that only one placeholder child from a shallow pass is present.
		 */
		protected boolean 	populated;
		protected boolean 	interim;
		protected boolean 	isDir;
		
		public FileTreeNode(String parent, String name) throws SecurityException,
																FileNotFoundException
		{
			this.name = name;
			
			// A null parent makes the name itself the full path, as for the root. A separator is
			// added only when the parent lacks a trailing one, so "/home" plus "docs" and "/home/"
			// plus "docs" both give "/home/docs".
			if(parent == null) fullName = name;
			else if(parent.charAt(parent.length()-1) == File.separatorChar)
						fullName = new StringBuffer(parent).append(name).toString();
			else 
				fullName = new StringBuffer(parent).append(File.separator).append(
																	name).toString();
			
			File f = new File(fullName);
			
			if(!f.exists()) throw new FileNotFoundException(new StringBuffer
										("File ").append(fullName).append(
										" does not exist").toString());	
						
			isDir = f.isDirectory();
			// An existing path that is neither a regular file nor a directory is treated as a
			// directory, so it gets an expand handle.
			if(!isDir && !f.isFile()) isDir = true;
		}
		
		public boolean isLeaf()
		{
			return !isDir;
		}
	
		public boolean getAllowsChildren()
		{
			return isDir;
		}
	
		public String toString()
		{
			return name;
		}
	
		public FileTreeNode copy()
		{
			FileTreeNode node = (FileTreeNode) clone();
			return node;
		}
	
		/**
		 * With descend true, adds every subdirectory and gives each one a shallow pass, so it can
		 * show whether it has children. With descend false, stops at the first subdirectory found.
		 * Only directories become nodes, and the result tells whether any node was added.
		 */
		boolean populateDirectories(boolean descend)
		{
			boolean addedNodes = false;
			if(!populated)
			{
				File f;
				try
				{
					f = new File(fullName);
				}
				catch(SecurityException e)
				{
					populated = true;
					return false;
				}
				// The placeholder left by an earlier shallow pass is removed so the full listing
				// does not add it a second time.
				if(interim)
				{
					removeAllChildren();
					interim = false;
				}
				String[] names = f.list();
				// Unreadable directory: treat like an inaccessible one
				if(names == null)
				{
					populated = true;
					return false;
				}
				for(int i = 0; i < names.length; i++)
				{
					String name = names[i];
					File d = new File(fullName, name);
					// An entry that vanishes before its node is built makes the node constructor
					// throw, and that entry is skipped.
					try
					{
						if(d.isDirectory())
						{
							FileTreeNode node = new FileTreeNode(fullName, name);
							add(node);
							if(descend) node.populateDirectories(false);
							addedNodes = true;
							if(!descend) break;
						}
					}
					catch(Throwable t) { }
				}
				// A shallow pass that found a child leaves populated false, so a later expansion
				// still performs the full listing.
				if(!descend && addedNodes)
				{
					interim = true;
					return addedNodes;
				}
			}
			// Reached after a full pass, after a shallow pass that found no subdirectory, or when
			// the node was already populated.
			populated = true;
			return addedNodes;
		}
	}

	protected class TreeExpansionHandler implements TreeExpansionListener
	{
		/**
		 * On the first expansion of a node, its siblings are dropped so the parent shows only the
		 * opened branch. The node is then filled with a full pass, and nodeStructureChanged makes
		 * the model refresh each changed subtree.
		 */
		public void treeExpanded(TreeExpansionEvent evt)
		{
			path = evt.getPath();
			JTree tree = (JTree) evt.getSource();
			FileTreeNode node = (FileTreeNode) path.getLastPathComponent();
			if(!node.populated)
			{
				FileTreeNode parent = (FileTreeNode) node.getParent();
				parent.removeAllChildren();
				parent.add(node);
				((DefaultTreeModel) tree.getModel()).nodeStructureChanged(parent);
				if(node.populateDirectories(true))
					((DefaultTreeModel) tree.getModel()).nodeStructureChanged(node); 	
			}
		}
	
		/**
		 * Collapsing clears and relists the node, so its children match the directory's contents
		 * the next time it opens.
		 */
		public void treeCollapsed(TreeExpansionEvent evt)
		{
			path = evt.getPath();
			JTree tree = (JTree) evt.getSource();
			FileTreeNode node = (FileTreeNode) path.getLastPathComponent();
			node.populated = false;
			node.removeAllChildren();
			if(node.populateDirectories(true))
				((DefaultTreeModel) tree.getModel()).nodeStructureChanged(node); 	
		
		}

	}

	public FileTree()
	{ }
	public FileTree(Object[] value)
	{	super(value);	}
	
	/**
	 * If any level of the path is missing, the exception is printed and no model is set, but the
	 * expansion listener is still attached.
	 */
	public FileTree(String pathName)
	{
		super((TreeModel)null);
		putClientProperty("JTree.lineStyle", "Angled");
		
		try
		{
			String[] paths    = findSubPaths(pathName);
			String[] subPaths = createPaths(paths);
			// The root node's name is the first component plus a separator, so "/home" becomes
			// "/home/".
			FileTreeNode rootNode  = new FileTreeNode(null, 
											new StringBuffer(paths[0]).append(
											File.separator).toString());
			FileTreeNode[] nodes = new FileTreeNode[subPaths.length - 1];
			nodes = createNodes(subPaths, paths);
			// createNodes leaves the slots after a missing level null, so a null last node means
			// the target path was not found.
			if(nodes[nodes.length-1] == null) throw new FileNotFoundException(pathName);
			rootNode.add(linkNodes(nodes));
			setModel(new DefaultTreeModel(rootNode));
			// Rows 1 to n are the chain's nodes below the root, in order. The listener is added
			// only after this loop, so these expansions never reach its sibling pruning.
			for(int i = 1; i <= nodes.length; i++)
			{	expandRow(i);	}
		}
		catch(FileNotFoundException e)
		{	System.out.println(e);	}
	
		addTreeExpansionListener(new TreeExpansionHandler());	
	}
	
	public FileTree(Hashtable value)
	{ super(value);	}
	
	public FileTree(Vector value)
	{ super(value);	}

	public FileTree(TreeModel newModel)
	{ super(newModel);	}

	public FileTree(TreeNode root)
	{ super(root);	}

	public FileTree(TreeNode root, boolean asksAllowsChildren)
	{ super(root, asksAllowsChildren);	}

	/**
	 * Node i-1 is built from the cumulative path one level up and component i. For example, paths
	 * {"/home","docs"} and subPaths {"/home/","/home/docs"} give one node, "docs" under "/home/".
	 * The first missing level ends the loop and leaves the remaining slots null.
	 */
	public FileTreeNode[] createNodes(String[] subPaths, String[] paths)
	{	FileTreeNode[] nodes = new FileTreeNode[subPaths.length - 1];
		
		try
		{
			for(int i = 1; i < subPaths.length; i++)
			{	nodes[i-1] = new FileTreeNode(subPaths[i-1], paths[i]);
			}
		return nodes;
		}
		catch(FileNotFoundException e)
		{ System.out.println(e);}
		return nodes;		
	}	

	/**
	 * Builds cumulative paths, so {"/home","docs"} gives {"/home/","/home/docs"}. The separator is
	 * added to the first entry only after the loop, because adding it earlier would double the
	 * separator in every later entry.
	 */
	public String[] createPaths(String[] paths)
	{
		String[] subPaths = new String[paths.length];
		
		subPaths[0] = paths[0];
		for(int i = 1; i < subPaths.length; i++)
			subPaths[i] = new StringBuffer(subPaths[i-1]).append(File.separator).
					append(paths[i]).toString();
		String s = subPaths[0];
		subPaths[0] = new StringBuffer(s).append(File.separator).toString();

		return subPaths;		
	}
	
	/**
	 * Splits at each separator except one at index 0, so a leading separator stays on the first
	 * component: "/home/docs" gives {"/home","docs"}. A trailing separator gives an empty last
	 * component.
	 */
	public String[] findSubPaths(String pathName)
	{
		int index = 0;
		Vector v = new Vector();
		
		StringBuffer strBuffer = new StringBuffer(pathName);
		for(int i = 0; i < strBuffer.length(); i++)
		{	if(strBuffer.charAt(i)	== File.separatorChar && i != 0)
			{	v.addElement(pathName.substring(index, i));
				index = i + 1;				
			}		
		}
		v.addElement(pathName.substring(index, strBuffer.length()));
		String[] subPaths = new String[v.size()];
		
		for(int j = 0; j < v.size(); j++)
		{	subPaths[j] = (String)v.elementAt(j);}
		
		return subPaths; 
	}
	
	/**
	 * Returns the full path stored in the last node, or null for a null path or a node that is not
	 * a FileTreeNode.
	 */
	public String	getPathName(TreePath path)
	{
		 if(path == null)
              return null;

          Object o = path.getLastPathComponent();
          if(o instanceof FileTreeNode)
              return ((FileTreeNode)o).fullName;

          return null;	
	}
	
	/**
	 * Fully populates only the deepest node, then links each node under the one before it and
	 * returns the top of the chain. The array must be non-empty and have no null entries.
	 */
	public FileTreeNode	linkNodes(FileTreeNode[] nodes)
	{
		nodes[nodes.length-1].populateDirectories(true);
		for(int i = nodes.length-1; i > 0; i--)
		{	nodes[i-1].add(nodes[i]);	}
		
		return nodes[0];
	}

	public static void main(String[] args)
	{
	  try
      {
         // Use the system look-and-feel
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName() ); 
            
		FileTree fileTree = new FileTree("C:"+File.separator+"WINDOWS"+File.separator
						+"DESKTOP");
		JFrame 			f = new JFrame();
	  	JPanel				p = new JPanel();
	  	
	  	fileTree.setSize(200,200);
	  	JScrollPane sp = new JScrollPane(fileTree);
	  	sp.setSize(200,200);
	  	
	  	p.add(sp);
	  	f.getContentPane().add(p);
	  	f.setSize(300,300);
	  	    
	  
	  	//Center Main Window on Desktop
	  	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	  	Dimension frameSize  = f.getSize();

	  	// Limits the frame size to the screen so the centering offsets never go negative.
	  	if ( frameSize.height > screenSize.height )
		  	frameSize.height = screenSize.height;
	  	if ( frameSize.width > screenSize.width )
	  	frameSize.width = screenSize.width;
	
	  	f.setLocation( (screenSize.width - frameSize.width ) / 2, 
		  		       (screenSize.height - frameSize.height ) / 2 );
		
		
	  	f.addWindowListener(new WindowAdapter() 
	  	{
		  	public void windowClosing(WindowEvent e) 
		  	{
			  	System.exit(0);
		  	}
	  	});

		f.setVisible(true);
      }
      
      catch (Throwable exception)
      {
         System.err.println("Exception occurred in main() of MainWin");
         exception.printStackTrace(System.out);
      }	  
	}
}
