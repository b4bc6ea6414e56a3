/*
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this project. It only installs
 * the view that onCreateView returns as the content, as the engine does before it starts the game.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's activity also loads its native library and sets up the renderer before
        // this.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
