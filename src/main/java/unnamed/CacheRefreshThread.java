package unnamed;

class CacheRefreshThread extends Thread
{
    /**
     * Runs writeLogs on this thread until the trade handler is stopped.
     */
    @Override
    public void run()
    {
        // 刷新内存
        ManagerRegistry.getTradeManager().writeLogs();
    }

}
