/*
 * Adds a Level to a skin-styled scene2d Button, so code holding the button can read which level it
 * stands for. The two-argument constructor leaves the level null until setLevelName is called.
 */
package com.quadavo.littercritters.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quadavo.littercritters.game.level.Level;

public class LevelSelectButton extends Button {
    private Level levelName;

    public LevelSelectButton(Skin skin, String styleName){
        super(skin, styleName);
    }

    public LevelSelectButton(Skin skin, String styleName, Level levelName){
        this(skin, styleName);
        this.levelName  = levelName;
    }
    public Level getLevelName() {
        return levelName;
    }

    public void setLevelName(Level levelName) {
        this.levelName = levelName;
    }
}
