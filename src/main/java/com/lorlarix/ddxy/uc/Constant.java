package com.lorlarix.ddxy.uc;

/**
 * Fixed IDs and the debug flag that ucSdkInit passes to the UC SDK.
 */
public class Constant {
    /**
     * 开发者后台中游戏对应的数字ID
     */
    public static int gameId = 538892;
    /**
     * 开发者后台中游戏的唯一标识 cpId
     */
    public static int cpId = 33643;

    /**
     * 游戏的ServerId
     */
    public static int serverId = 2601;

    /**
     * SDK 初始化时是否使用调试模式
     */
    public static boolean debugMode = false;

    /**
     * The game server's login address, where MyAsyncTask sends the token and the UC sid
     */
    public static String loginUrl = "http://127.0.0.1:18090/login";
}
