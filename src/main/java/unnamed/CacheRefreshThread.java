package unnamed;

class CacheRefreshThread extends Thread
{
    /**
     * Calls refreshAll once on this thread, then the thread ends.
     */
    @Override
    public void run()
    {
        // 刷新内存
        ManagerRegistry.getTradeManager().refreshAll();
    }

}
