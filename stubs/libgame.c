/* Stand-in for the game's native library (Lua/C++ inside libgame.so): GameActivity loads it and
 * declares wxShareResult, through which the real library hands a WeChat share's result to Lua. */
void Java_com_lorlarix_ddxy_uc_GameActivity_wxShareResult(void *env, void *clazz, int result) {
}
