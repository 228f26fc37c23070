/*
 * Gives the game its own type of engine view; it adds nothing to that view except its one-argument
 * constructor.
 */
package com.lorlarix.ddxy.uc;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's engine view, where the Lua scripts draw.
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
	public LuaGLSurfaceView(Context context) {
		super(context);
	}
}
