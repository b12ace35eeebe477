package globals;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;

/**
 * Opens a page in the desktop's browser. The help pages ship with the program: a page under
 * WebHelp that is not yet in the program folder is first copied there.
 */
public class BrowserLauncher
  {
  public static void openURL(String url) throws IOException
    {
    File file = new File(url.startsWith("file://") ? url.substring(7) : url);
    if (!url.startsWith("http") && !file.exists())
      {
      InputStream in = BrowserLauncher.class.getResourceAsStream("/WebHelp/" + file.getName());
      if (in == null)
        throw new IOException("Page not found: " + file);
      try
        {
        file.getParentFile().mkdirs();
        Files.copy(in, file.toPath());
        }
      finally
        {
        in.close();
        }
      }
    URI uri = url.startsWith("http") ? URI.create(url) : file.toURI();
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
      Desktop.getDesktop().browse(uri);
    else
      new ProcessBuilder("xdg-open", uri.toString()).start();
    }
  }
