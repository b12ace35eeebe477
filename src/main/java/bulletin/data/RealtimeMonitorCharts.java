package bulletin.data;

/**
 * The strip charts, told by BulletinData when new live data has come in.
 */
public interface RealtimeMonitorCharts
  {
  public void autoUpdateMonitor();
  }
