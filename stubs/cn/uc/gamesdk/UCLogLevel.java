package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's choice of the level of its log.
 */
public enum UCLogLevel {
	ERROR
}
