package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's choice of the face of its login.
 */
public enum UCLoginFaceType {
	USE_WIDGET
}
