package allone.util.workMen;

/**
 * 工作任务: a job that a Worker of the WorkManPool runs, then destroys to free its resources.
 */
public interface JobTusk {

    public void doJob();

    public void destroy();
}
