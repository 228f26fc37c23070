package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's error for a call given no listener.
 */
public class UCCallbackListenerNullException extends RuntimeException {
}
