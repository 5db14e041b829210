/*
 * Owns at most one PeriodicSampler for a MarketClient. start replaces any running sampler with a
 * new one using the given gap, history size and timeout, and stop ends it. getLatestSample returns
 * the sampler's aggregate, or null when none is running.
 */
package unnamed;

/**
 * PeriodicSampler控制类
 * <pre>
 * 负责PeriodicSampler的启动 停止 获取采样结果操作
 * </pre>
 */
public class SamplerController{
  private MarketClient source=null;
  private PeriodicSampler sampler=null;
  public SamplerController(MarketClient source){
    this.source=source;
  }
  public void start(long fgap,int historySize,long timeout){
    if(sampler!=null){
      sampler.destroy();
      sampler=null;
    }
    sampler=new PeriodicSampler(fgap,historySize,timeout,source);
    sampler.start();
  }
  public void stop(){
    if(sampler!=null){
      sampler.destroy();
      sampler=null;
    }
  }
  public TimingSample getLatestSample(){
    if(sampler!=null){
      return sampler.aggregate();
    }else{
      return null;
    }
  }
}
