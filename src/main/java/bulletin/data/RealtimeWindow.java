package bulletin.data;

/**
 * A window that shows the live console data; BulletinData calls it after each new packet.
 */
public interface RealtimeWindow
  {
  public void updateWindow();
  }
