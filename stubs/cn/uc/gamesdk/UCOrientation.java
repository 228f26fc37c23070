package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's choice of the orientation of its screens.
 */
public enum UCOrientation {
	LANDSCAPE
}
