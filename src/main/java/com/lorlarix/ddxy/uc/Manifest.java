/*
 * Exposes one custom permission name string as a compile-time constant.
 */
package com.lorlarix.ddxy.uc;

public final class Manifest {
   
	public static final class permission {
    	
		public static final String JPUSH_MESSAGE="com.lorlarix.ddxy.permission.JPUSH_MESSAGE";
    }
}
