/*
 * Stand-in for the game engine's activity, which no registry serves. It is a plain activity: the
 * engine's game screen is not rebuilt here.
 */
package com.ansca.corona;

import android.app.Activity;

public class CoronaActivity extends Activity {
}
