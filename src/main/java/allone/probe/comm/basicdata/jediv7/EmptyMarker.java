package allone.probe.comm.basicdata.jediv7;

/**
 * 类名: EmptyMarker
 * 
 */

public interface EmptyMarker {
	// 空的标记接口
}
