package com.ansca.corona;

/**
 * 用于放置所有EventId的常量
 * string_APP_INSTALL:软件安装,
 * string_BACK_GAME_BUTTON:玩游戏按钮,
 * string_STRATEGY_NO_IMAGES:少图模式,
 * string_STRATEGY_YES_IMAGES:程序进入过程中选择多图模式,
 * string_STRATEGY_TIME:程序点击进入游戏攻略界面到关闭间隔时间(秒),
 * string_CONTROLER_BUTTON:主界面浮动图标,
 * string_PAGE_BACK_BUTTON:攻略界面页面返回,
 * string_PAGE_FLUSH_BUTTON:攻略界面页面刷新,
 * string_PAGE_FORWARD_BUTTON:攻略界面页面前进,
 */
public interface EventId {
	/**
	 * string_APP_INSTALL:软件安装
	 */
	public static final String APP_INSTALL = "AppInstall";

	/**
	 * string_BACK_GAME_BUTTON:玩游戏按钮
	 */
	public static final String BACK_GAME_BUTTON = "BackGameButton";

	/**
	 * string_STRATEGY_NO_IMAGES:少图模式
	 */
	public static final String STRATEGY_NO_IMAGES = "StrategyNoImages";

	/**
	 * string_STRATEGY_YES_IMAGES:程序进入过程中选择多图模式
	 */
	public static final String STRATEGY_YES_IMAGES = "StrategyYesImages";

	/**
	 * string_STRATEGY_TIME:程序点击进入游戏攻略界面到关闭间隔时间(秒)
	 */
	public static final String STRATEGY_TIME = "StrategyTime";

	/**
	 * string_CONTROLER_BUTTON:主界面浮动图标
	 */
	public static final String CONTROLER_BUTTON = "ControlerButton";

	/**
	 * string_PAGE_BACK_BUTTON:攻略界面页面返回
	 */
	public static final String PAGE_BACK_BUTTON = "PageBack";

	/**
	 * string_PAGE_FLUSH_BUTTON:攻略界面页面刷新
	 */
	public static final String PAGE_FLUSH_BUTTON = "PageFlush";

	/**
	 * string_PAGE_FORWARD_BUTTON:攻略界面页面前进
	 */
	public static final String PAGE_FORWARD_BUTTON = "PageForward";


	/**
	 * 讨论攻略
	 */
	public static final String DISCUSS = "discuss";
	
	/**
	 * 讨论攻略 是否有点击
	 */
	public static boolean IS_DISCUSS_CLICK = false;
}
