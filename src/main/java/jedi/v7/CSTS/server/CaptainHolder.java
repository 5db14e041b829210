/*
 * Holds one shared instance of each server component in static fields, all created together when
 * the class is first used, and hands them out through static getters so every caller works with
 * the same objects.
 */
package jedi.v7.CSTS.server;

import unnamed.DocCaptain;
import unnamed.InforDispatcher2;
import unnamed.ListenerService;
import unnamed.ServerConfig2;
import unnamed.ServerDataHandler;
import unnamed.TaskCaptain;

public class CaptainHolder {

	private static ServerConfig2 configCaptain;
	private static ServerDataHandler cadtsCaptain;
	private static DocCaptain docCaptain;
	private static InforDispatcher2 serviceCaptain;
	private static TaskCaptain taskCaptain;
	private static ListenerService netCaptain;

	static {
		// Runs once, when the class is first initialized; if any constructor here throws, class
		// initialization fails and no getter can be reached.
		configCaptain = new ServerConfig2();
		cadtsCaptain = new ServerDataHandler();
		docCaptain = new DocCaptain();
		serviceCaptain = new InforDispatcher2();
		taskCaptain = new TaskCaptain();
		netCaptain = new ListenerService();
	}

	public static ListenerService getNetCaptain() {
		return netCaptain;
	}

	public static DocCaptain getDocCaptain() {
		return docCaptain;
	}

	public static InforDispatcher2 getServiceCaptain() {
		return serviceCaptain;
	}

	public static TaskCaptain getTaskCaptain() {
		return taskCaptain;
	}

	public static ServerConfig2 getConfigCaptain() {
		return configCaptain;
	}

	public static ServerDataHandler getCadtsCaptain() {
		return cadtsCaptain;
	}

}
