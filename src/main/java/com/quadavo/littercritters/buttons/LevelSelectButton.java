package com.quadavo.littercritters.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quadavo.littercritters.game.level.Level;

/**
 * Button that carries a Level. The two-argument constructor leaves the Level null until
 * setLevelName is called.
 */
public class LevelSelectButton extends Button {
    private Level levalName;

    public LevelSelectButton(Skin skin, String styleName){
        super(skin, styleName);
    }

    public LevelSelectButton(Skin skin, String styleName, Level levalName){
        this(skin, styleName);
        this.levalName  = levalName;
    }
    public Level getLevelName() {
        return levalName;
    }

    public void setLevelName(Level levalName) {
        this.levalName = levalName;
    }
}
