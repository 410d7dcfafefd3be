/*
 * Runs a two-player match: the left player alternates Q and W, the right alternates O and P, and
 * each correct press moves a shared advantage by ADV_STEP toward that player, within a bound
 * maxAdvantage that shrinks during a fight. render() advances a state machine (READY, COUNTDOWN,
 * FIGHT_ON, OUTCOME, FINAL, PAUSED), and keyDown routes keys to the onButton handlers, which
 * change the advantage, the pause-menu choice or the state. A round ends when the advantage passes
 * the bound, or when the bound reaches zero at exactly zero advantage. The loser drops an egg, and
 * once the shake armed by setShake runs out, play moves to the next round or the final screen.
 */
package com.jaldato.epiceggsmash.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jaldato.epiceggsmash.EpicEggSmash;
import com.jaldato.epiceggsmash.global.Fonts;
import com.jaldato.epiceggsmash.mainMenu.MainMenu;

public class GameScreen extends InputAdapter implements Screen {
    /**
     * Distance one correct press moves the advantage; left presses add it and right presses
     * subtract it.
     */
    public static final int ADV_STEP = 20;

    /**
     * The next-button flags hold one of these values: false means Q (left) or O (right) is next,
     * and true means W or P, so each correct press flips the flag.
     */
    private static final boolean BUTTON_Q = false;
    private static final boolean BUTTON_W = true;
    private static final boolean BUTTON_O = false;
    private static final boolean BUTTON_P = true;

    /**
     * Units per second that maxAdvantage shrinks during FIGHT_ON; from the starting 300 it reaches
     * zero after 15 seconds. It also scales the bar's smoothing speed.
     */
    private static final float ADV_DEC_RATE = 20;


    private final EpicEggSmash game;

    private Viewport viewport;
    private SpriteBatch batch;
    private ShapeRenderer renderer;
    private int leftPlayerEggs;
    private int rightPlayerEggs;
    private boolean leftPlayerNextButton; //0- Q, 1 - W
    private boolean rightPlayerNextButton; //0- O, 1 - P
    private int advantage; // positive for left player, negative for right player
    /**
     * Half-width of the bar in units around x = 400; a player wins the round once the advantage
     * passes it in their direction.
     */
    private float maxAdvantage;

    private GameState state;

    /**
     * Seconds of shake left in OUTCOME; the starting value of -2 keeps the camera still until
     * setShake is called.
     */
    private float shakeLeft = -2;

    /**
     * Seconds until the fight starts. It is set to 3.5, so half a second passes before "3"
     * appears, and it keeps falling in FIGHT_ON so that "Smash!" shows while it is between -1 and
     * 0.
     */
    private float countdown;
    private GlyphLayout[] countdownCounterGL;
    private Vector2[] countdownCounterPosition;

    private GlyphLayout restartGameGL;
    private GlyphLayout restartRoundGL;
    private GlyphLayout quitGL;
    private GlyphLayout restartGameSelectedGL;
    private GlyphLayout restartRoundSelectedGL;
    private GlyphLayout quitSelectedGL;
    private GlyphLayout leftWinsGL;
    private GlyphLayout rightWinsGL;
    private GlyphLayout returnToMenuGL;
    private GlyphLayout noOneWinsGL;

    private Vector2 restartGamePosition;
    private Vector2 restartRoundPosition;
    private Vector2 quitPosition;
    private Vector2 restartGameSelectedPosition;
    private Vector2 restartRoundSelectedPosition;
    private Vector2 quitSelectedPosition;
    private Vector2 leftWinsPosition;
    private Vector2 rightWinsPosition;
    private Vector2 returnToMenuPosition;
    private Vector2 noOneWinsPosition;
    private GameMenuOption selectedOption;
    private int startingEggs;
    private Vector2 buttonWPosition;
    private Vector2 buttonQPosition;
    private Vector2 buttonPPosition;
    private Vector2 buttonOPosition;
    /**
     * Set when a player presses the key that is not next, and cleared when any key is released, so
     * the wrong button shows its wrong image only while held.
     */
    private boolean leftPressedWrong;
    private boolean rightPressedWrong;

    private Egg leftEgg;
    private Egg rightEgg;


    /**
     * Builds the drawing objects and countdown labels; the match data is set later by init.
     */
    public GameScreen(EpicEggSmash epicEggSmash) {
        viewport = new FitViewport(MainMenu.WIDTH, MainMenu.HEIGHT);
        batch = new SpriteBatch();
        renderer = new ShapeRenderer();

        this.game = epicEggSmash;

        // Index 0 holds "Smash!", drawn higher at y 550, and indexes 1 to 3 hold the digits at y
        // 350; each is centred on x = 400 by subtracting half its width.
        countdownCounterGL = new GlyphLayout[4];
        countdownCounterPosition = new Vector2[4];
        for (int i=0; i< 4; i++) {
            if(i==0){
                countdownCounterGL[i]= new GlyphLayout(Fonts.bigFont, "Smash!");
                countdownCounterPosition[i] = new Vector2(400-countdownCounterGL[i].width/2, 550);
            }else {
                countdownCounterGL[i] = new GlyphLayout(Fonts.bigFont, i + "");
                countdownCounterPosition[i] = new Vector2(400-countdownCounterGL[i].width/2, 350);
            }
        }

        // The eggs are created once here and re-initialised by initRound for each round.
        leftEgg = new Egg(Egg.LEFT, this);
        rightEgg = new Egg(Egg.RIGHT, this);

    }

    /**
     * Must run before the first render, because render switches on state, which is null until it
     * is set here, and draws at positions created here. selectedEggs becomes both players' egg
     * count and the number of small egg icons.
     */
    public void init(int selectedEggs) {
        startingEggs = selectedEggs;
        state = GameState.READY;
        initReady(selectedEggs);
        initMenu();
        initCountdown();
        initRound();
        initButtonsPositions();
        initWinTexts();
    }

    private void initWinTexts() {
        leftWinsGL = new GlyphLayout(Fonts.bigFont, "Left player wins!");
        rightWinsGL = new GlyphLayout(Fonts.bigFont, "Right player wins!");
        noOneWinsGL = new GlyphLayout(Fonts.bigFont, "No one wins :(");
        returnToMenuGL = new GlyphLayout(Fonts.menuItemSelected, "[Back]");

        leftWinsPosition = new Vector2(400 - leftWinsGL.width/2, 520);
        rightWinsPosition = new Vector2(400 - rightWinsGL.width/2, 520);
        noOneWinsPosition = new Vector2(400 - noOneWinsGL.width/2, 520);
        returnToMenuPosition = new Vector2(400 - returnToMenuGL.width/2, 275);
    }

    /**
     * The four buttons are spaced by the width w of the W texture: Q at x = w, W at 2w, O at 800 -
     * 3w and P at 800 - 2w, all at y = 100.
     */
    private void initButtonsPositions() {
        buttonOPosition = new Vector2(800-Graphics.buttonWActive.getWidth()*3, 100);
        buttonPPosition = new Vector2(800-Graphics.buttonWActive.getWidth()*2, 100);
        buttonWPosition = new Vector2(Graphics.buttonWActive.getWidth()*2, 100);
        buttonQPosition = new Vector2(Graphics.buttonWActive.getWidth(), 100);
    }

    /**
     * Resets the bar to the centre and to full width; it is called for each round, on a restart
     * and from init.
     */
    private void initRound() {
        advantage = 0;
        maxAdvantage =  300;
        leftEgg.init();
        rightEgg.init();
    }

    private void initMenu() {
        restartGameGL = new GlyphLayout(Fonts.menuItem, "Restart game");
        restartGameSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Restart game]");

        restartRoundGL = new GlyphLayout(Fonts.menuItem, "Restart round");
        restartRoundSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Restart round]");

        quitGL = new GlyphLayout(Fonts.menuItem, "Quit");
        quitSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Quit]");

        // Unselected rows all use the width of the plain "Restart game" label, and selected rows
        // the width of the bracketed one, so the rows line up: round at y 350, game at 300 and
        // quit at 250.
        restartRoundPosition = new Vector2(400 - restartGameGL.width/2, 350);
        restartRoundSelectedPosition = new Vector2(400 - restartGameSelectedGL.width/2, 350);
        restartGamePosition = new Vector2(400 - restartGameGL.width/2, 300);
        restartGameSelectedPosition = new Vector2(400 - restartGameSelectedGL.width/2, 300);
        quitPosition = new Vector2(400 - restartGameGL.width/2, 250);
        quitSelectedPosition = new Vector2(400 - restartGameSelectedGL.width/2, 250);

        selectedOption = GameMenuOption.RESTART_ROUND;

    }

    private void initCountdown() {
        // Every countdown makes Q and O the first keys to press.
        leftPlayerNextButton = BUTTON_Q;
        rightPlayerNextButton = BUTTON_O;
        countdown = 3.5f;
    }

    private void initReady(int selectedEggs) {
        leftPlayerEggs = selectedEggs;
        rightPlayerEggs =  selectedEggs;
    }

    @Override
    public void show() {
        // Makes this screen receive keyDown and keyUp; without it no press reaches the handlers.
        Gdx.input.setInputProcessor(this);
    }


    @Override
    public void render(float delta) {
        // apply() also updates the camera, so a shake position set in the OUTCOME branch below
        // takes effect on the next frame.
        viewport.apply();
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(viewport.getCamera().combined);
        renderer.setProjectionMatrix(viewport.getCamera().combined);
        renderer.setAutoShapeType(true);

        batch.begin();
        renderer.begin();

        renderer.set(ShapeRenderer.ShapeType.Filled);


        // The background is drawn first, then the buttons, the bar, the egg icons and the two
        // eggs, with the state-specific text and particles drawn last in this batch.
        batch.draw(Graphics.bg1, 0, 0);

        renderButtons(batch);

        renderAdvantageBar(renderer, delta);

        drawSmallEggs(batch);

        leftEgg.draw(batch, delta);

        rightEgg.draw(batch, delta);

        // PAUSED and FINAL update neither egg, and since countdown and maxAdvantage change only in
        // COUNTDOWN and FIGHT_ON, pausing freezes the round.
        switch (state) {
            case READY:
                // READY lasts a single frame before the countdown starts; a restarted game passes
                // through it the same way.
                state = GameState.COUNTDOWN;
                leftEgg.updateFight(delta);
                rightEgg.updateFight(delta);
                break;
            case INTRO:
                leftEgg.updateFight(delta);
                rightEgg.updateFight(delta);
                break;
            case COUNTDOWN:
                deltaCountdown(delta);
                leftEgg.updateFight(delta);
                rightEgg.updateFight(delta);
                break;
            case FIGHT_ON:
                deltaFightOn(delta);
                Particles.orangeParticles.draw(batch, delta);
                Particles.purpleParticles.draw(batch, delta);
                leftEgg.updateFight(delta);
                rightEgg.updateFight(delta);

                break;
            case PAUSED:
                deltaPaused(batch);
                break;
            case OUTCOME:
                leftEgg.updateOutcome(delta);
                rightEgg.updateOutcome(delta);

                // The round ends only on the frame where the timer crosses zero; for example, 0.01
                // left with a delta of 0.016 gives -0.006.
                float shakeLeftNext = shakeLeft - delta;
                if(shakeLeft > 0 && shakeLeftNext < 0){
                    viewport.getCamera().position.x= 400;
                    viewport.getCamera().position.y= 300;
                    // Either count at zero ends the match; otherwise the bar and countdown are
                    // reset and a new countdown begins.
                    if(leftPlayerEggs == 0 || rightPlayerEggs == 0){
                        state = GameState.FINAL;
                    }else{
                        initCountdown();
                        initRound();
                        leftEgg.init();
                        rightEgg.init();
                        state = GameState.COUNTDOWN;
                    }
                }else if (shakeLeft > 0) {
                    // The offset is shakeLeft * r * 4 - 2 with r in [0, 1); with 1.5 seconds left
                    // it ranges from -2 to 4, and it narrows to [-2, 4 * shakeLeft - 2) as time
                    // runs down.
                    viewport.getCamera().position.x= (float) (400 + shakeLeft * Math.random() * 4 - 2);
                    viewport.getCamera().position.y= (float) (300 + shakeLeft * Math.random() * 4 - 2);
                }
                shakeLeft = shakeLeftNext;
                break;
            case FINAL:
                // Both counts are zero only after a drawn round takes each player's last egg.
                if(rightPlayerEggs == 0 && leftPlayerEggs == 0){
                    Fonts.bigFont.draw(batch, noOneWinsGL, noOneWinsPosition.x, noOneWinsPosition.y);
                }else if(rightPlayerEggs == 0){
                    Fonts.bigFont.draw(batch, leftWinsGL, leftWinsPosition.x, leftWinsPosition.y);
                }else if(leftPlayerEggs == 0){
                    Fonts.bigFont.draw(batch, rightWinsGL, rightWinsPosition.x, rightWinsPosition.y);
                }
                Fonts.menuItemSelected.draw(batch, returnToMenuGL, returnToMenuPosition.x, returnToMenuPosition.y);
                break;
            default:
                break;


        }

        batch.end();
        renderer.end();

    }

    /**
     * Draws one icon per starting egg on each side, broken for the eggs already lost; with 3
     * starting eggs and 1 left, index 0 is whole and indexes 1 and 2 are broken. Left icons run
     * rightward from x = w, and right icons run leftward from 800 - 2w.
     */
    private void drawSmallEggs(SpriteBatch batch) {
        for (int i = 0; i < startingEggs; i++) {
            if(i+1>leftPlayerEggs){
                batch.draw(Graphics.smallLeftEggBroken, (1+i)*Graphics.smallLeftEggBroken.getWidth(), 520);
            }else {
                batch.draw(Graphics.smallLeftEgg, (1+i)*Graphics.smallLeftEgg.getWidth(), 520);
            }
            if(i+1>rightPlayerEggs){
                batch.draw(Graphics.smallRightEggBroken, 800-(2+i)*Graphics.smallRightEgg.getWidth(), 520);
            }else {
                batch.draw(Graphics.smallRightEgg, 800-(2+i)*Graphics.smallRightEgg.getWidth(), 520);
            }
        }
    }

    /**
     * Displayed position of the split, eased toward the advantage each frame so that a press
     * slides the split instead of making it jump.
     */
    float renderAdvantage =0;
    private void renderAdvantageBar(ShapeRenderer renderer, float delta) {
        // The blend factor is delta * 15; at 60 frames per second it is about 0.25, which closes a
        // quarter of the gap each frame.
        renderAdvantage = MathUtils.lerp(renderAdvantage, this.advantage, delta * ADV_DEC_RATE*0.75f);
        renderer.setColor(Color.ORANGE);
        // Orange runs from the split to the right end and purple from the split to the left end.
        // The ends match the particle emitters set in deltaFightOn.
        renderer.rectLine(400+renderAdvantage, 50, 400+this.maxAdvantage-1, 50, 15);
        renderer.setColor(Color.PURPLE);
        // A positive advantage moves the split right, which widens the purple span on the left and
        // shortens the orange one.
        renderer.rectLine(400+renderAdvantage, 50, 400-this.maxAdvantage, 50, 15);

    }

    /**
     * For each player the next key is drawn active, and the other key is drawn in its wrong image
     * while that player's wrong-press flag is set, or inactive otherwise.
     */
    private void renderButtons(SpriteBatch batch) {
        if (leftPlayerNextButton == BUTTON_W) {
            batch.draw(Graphics.buttonWActive, buttonWPosition.x, buttonWPosition.y);

            if(leftPressedWrong) {
                batch.draw(Graphics.buttonQWrong, buttonQPosition.x, buttonQPosition.y);
            }else {
                batch.draw(Graphics.buttonQInactive, buttonQPosition.x, buttonQPosition.y);
            }
        } else {
            batch.draw(Graphics.buttonQActive, buttonQPosition.x, buttonQPosition.y);

            if(leftPressedWrong) {
                batch.draw(Graphics.buttonWWrong, buttonWPosition.x, buttonWPosition.y);
            }else {
                batch.draw(Graphics.buttonWInactive, buttonWPosition.x, buttonWPosition.y);
            }
        }
        if (rightPlayerNextButton == BUTTON_O) {
            batch.draw(Graphics.buttonOActive, buttonOPosition.x, buttonOPosition.y);

            if(rightPressedWrong) {
                batch.draw(Graphics.buttonPWrong, buttonPPosition.x, buttonPPosition.y);
            }else {
                batch.draw(Graphics.buttonPInactive, buttonPPosition.x, buttonPPosition.y);
            }
        } else {
            batch.draw(Graphics.buttonPActive, buttonPPosition.x, buttonPPosition.y);

            if(rightPressedWrong) {
                batch.draw(Graphics.buttonOWrong, buttonOPosition.x, buttonOPosition.y);
            }else {
                batch.draw(Graphics.buttonOInactive, buttonOPosition.x, buttonOPosition.y);
            }
        }
    }

    /**
     * Draws the three pause-menu rows, with only selectedOption in the bracketed selected font.
     */
    private void deltaPaused(SpriteBatch batch) {
        switch (selectedOption) {

            case RESTART_ROUND:
                Fonts.menuItemSelected.draw(batch, restartRoundSelectedGL, restartRoundSelectedPosition.x, restartRoundSelectedPosition.y);
                Fonts.menuItem.draw(batch, restartGameGL, restartGamePosition.x, restartGamePosition.y);
                Fonts.menuItem.draw(batch, quitGL, quitPosition.x, quitPosition.y);
                break;
            case RESTART_GAME:
                Fonts.menuItem.draw(batch, restartRoundGL, restartRoundPosition.x, restartRoundPosition.y);
                Fonts.menuItemSelected.draw(batch, restartGameSelectedGL, restartGameSelectedPosition.x, restartGameSelectedPosition.y);
                Fonts.menuItem.draw(batch, quitGL, quitPosition.x, quitPosition.y);
                break;

            case QUIT:
                Fonts.menuItem.draw(batch, restartRoundGL, restartRoundPosition.x, restartRoundPosition.y);
                Fonts.menuItem.draw(batch, restartGameGL, restartGamePosition.x, restartGamePosition.y);
                Fonts.menuItemSelected.draw(batch, quitSelectedGL, quitSelectedPosition.x, quitSelectedPosition.y);
                break;
        }
    }

    /**
     * Runs each FIGHT_ON frame: it shows "Smash!" for the first second, shrinks the bound, checks
     * for a round end and moves the particle emitters to the ends of the bar.
     */
    private void deltaFightOn(float delta) {
        // The countdown stops falling just past -1.2, after the "Smash!" window has closed.
        if (countdown > -1.2) {
            countdown = countdown - delta;
        }
        if (countdown > -1 && countdown < 0) {
            Fonts.bigFont.draw(batch, countdownCounterGL[0], countdownCounterPosition[0].x, countdownCounterPosition[0].y);
        }

        maxAdvantage -= delta*ADV_DEC_RATE;

        // These checks run after the shrink, so a shrinking bound can decide the round without a
        // press: with the bound at 100 and the advantage at -120, the right player wins. A zero
        // advantage ends the round only once the bound reaches zero, as a draw.
        if (advantage == 0&&maxAdvantage<=0) {
            noOneWinsRound();
        }else if(advantage<-maxAdvantage){
            rightPlayerWinsRound();
        }else if(advantage>maxAdvantage){
            leftPlayerWinsRound();
        }

        // Emitters 0 and 1 of each effect follow the shrinking ends of the bar, purple at the left
        // and orange at the right.
        for(int i = 0; i< 2; i++) {
            Particles.purpleParticles.getEmitters().get(i).setPosition(400 - maxAdvantage, 50);
            Particles.orangeParticles.getEmitters().get(i).setPosition(400 + maxAdvantage - 1, 50);
        }
    }

    /**
     * A draw costs both players an egg and sends both eggs into their explosion.
     */
    private void noOneWinsRound() {
        state = GameState.OUTCOME;
        advantage =0;
        leftPlayerEggs--;
        rightPlayerEggs--;
        rightEgg.winning = true;
        leftEgg.winning = true;
        leftEgg.state = EggState.EXPLODING;
        rightEgg.state = EggState.EXPLODING;
        leftEgg.initExplosion();
        rightEgg.initExplosion();
    }

    /**
     * Called only in COUNTDOWN; starting from 3.5, nothing is drawn for the first half second.
     */
    private void deltaCountdown(float delta) {
        countdown = countdown - delta;
        // Each digit is drawn for one second. Reaching (-1, 0) starts the fight, and "Smash!" is
        // drawn from then on by deltaFightOn.
        if (countdown > 2 && countdown < 3) {
            Fonts.bigFont.draw(batch, countdownCounterGL[3], countdownCounterPosition[3].x, countdownCounterPosition[3].y);
        } else if (countdown > 1 && countdown < 2) {
            Fonts.bigFont.draw(batch, countdownCounterGL[2], countdownCounterPosition[2].x, countdownCounterPosition[2].y);
        } else if (countdown > 0 && countdown < 1) {
            Fonts.bigFont.draw(batch, countdownCounterGL[1], countdownCounterPosition[1].x, countdownCounterPosition[1].y);
        } else if (countdown > -1 && countdown < 0) {
            // The particles are started and reset here so that each fight begins with a fresh
            // effect.
            state = GameState.FIGHT_ON;
            Particles.purpleParticles.start();
            Particles.orangeParticles.start();
            Particles.purpleParticles.reset();
            Particles.orangeParticles.reset();
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true moves the camera back to the world centre, which undoes any shake offset
        // until the next shaken frame.
        viewport.update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only the batch and renderer are released here; fonts, textures, sounds and particles are
        // reached through static holders.
        batch.dispose();
        renderer.dispose();
    }


    /**
     * Q counts only during FIGHT_ON and only when it is the left player's next key; a press that
     * would carry the advantage past the bound wins the round at once instead of moving it.
     */
    public void onButtonQPress() {
        switch (state) {

            case FIGHT_ON:
                if (leftPlayerNextButton == BUTTON_Q) {
                    leftPlayerNextButton = BUTTON_W;
                    // For example, with the advantage at 280 and the bound at 290, |300| > 290, so
                    // the left player wins and the advantage is pinned at 290.
                    if (Math.abs(advantage + ADV_STEP) > maxAdvantage) {
                        leftPlayerWinsRound();
                    } else {
                        advantage += ADV_STEP;
                    }
                }else{
                    // A wrong press changes no score, only the button image until a key is
                    // released.
                    leftPressedWrong = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same as onButtonQPress for W, and it flips the next key back to Q.
     */
    public void onButtonWPress() {
        switch (state) {

            case FIGHT_ON:
                if (leftPlayerNextButton == BUTTON_W) {
                    leftPlayerNextButton = BUTTON_Q;
                    if (Math.abs(advantage + ADV_STEP) > maxAdvantage) {
                        leftPlayerWinsRound();
                    } else {
                        advantage += ADV_STEP;
                    }
                }else{
                    leftPressedWrong = true;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Right-player counterpart: P subtracts ADV_STEP, so a win needs the advantage to pass
     * -maxAdvantage.
     */
    public void onButtonPPress() {
        switch (state) {

            case FIGHT_ON:
                if (rightPlayerNextButton == BUTTON_P) {
                    rightPlayerNextButton = BUTTON_O;
                    if (Math.abs(advantage - ADV_STEP) > maxAdvantage) {
                        rightPlayerWinsRound();
                    } else {
                        advantage -= ADV_STEP;
                    }
                }else{
                    rightPressedWrong = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same as onButtonPPress with O and P swapped.
     */
    public void onButtonOPress() {
        switch (state) {

            case FIGHT_ON:
                if (rightPlayerNextButton == BUTTON_O) {
                    rightPlayerNextButton = BUTTON_P;
                    if (Math.abs(advantage - ADV_STEP) > maxAdvantage) {
                        rightPlayerWinsRound();
                    } else {
                        advantage -= ADV_STEP;
                    }
                }else{
                    rightPressedWrong = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pins the advantage to the negative bound, so the purple span closes; the left player loses
     * an egg and both eggs switch to MOVING.
     */
    private void rightPlayerWinsRound() {
        state = GameState.OUTCOME;
        advantage = (int) -maxAdvantage;
        leftPlayerEggs--;
        rightEgg.winning = true;
        leftEgg.state = EggState.MOVING;
        rightEgg.state = EggState.MOVING;
    }

    /**
     * Mirror of rightPlayerWinsRound that pins the advantage to the positive bound and costs the
     * right player an egg.
     */
    private void leftPlayerWinsRound() {
        state = GameState.OUTCOME;
        advantage = (int) maxAdvantage;
        rightPlayerEggs--;
        leftEgg.winning = true;
        leftEgg.state = EggState.MOVING;
        rightEgg.state = EggState.MOVING;
    }

    /**
     * Enter acts only in PAUSED and FINAL; in PAUSED it runs the selected option, which leads to a
     * countdown, a full restart or the main menu.
     */
    public void onButtonEnterPress() {

        switch (state) {
            case PAUSED:
                switch (selectedOption) {
                    case RESTART_ROUND:
                        initRound();
                        initCountdown();
                        state = GameState.COUNTDOWN;
                        break;
                    case RESTART_GAME:
                        // Restores both egg counts to the starting number; READY then moves to
                        // COUNTDOWN on the next frame.
                        initReady(startingEggs);
                        initRound();
                        initCountdown();
                        state = GameState.READY;
                        break;
                    case QUIT:
                        game.goToMainMenu();
                        break;
                }
                Sounds.menuSelected.play(0.55f);
                break;
            case FINAL:
                game.goToMainMenu();
                Sounds.menuSelected.play(0.55f);
                break;
        }
    }

    /**
     * Escape pauses from READY, INTRO, COUNTDOWN and FIGHT_ON and leaves FINAL for the main menu.
     * It does nothing in OUTCOME or PAUSED, so leaving the pause menu needs one of its Enter
     * options.
     */
    public void onButtonEscapePress() {
        switch (state) {
            case READY:
                state = GameState.PAUSED;
                Sounds.menuSelected.play(0.55f);
                break;
            case INTRO:
                state = GameState.PAUSED;
                Sounds.menuSelected.play(0.55f);
                break;
            case COUNTDOWN:
                state = GameState.PAUSED;
                Sounds.menuSelected.play(0.55f);
                break;
            case FIGHT_ON:

                state = GameState.PAUSED;
                Sounds.menuSelected.play(0.55f);
                break;
            case FINAL:
                game.goToMainMenu();
                Sounds.menuSelected.play(0.55f);
                break;
        }

    }

    /**
     * Up and Down only move the pause-menu selection; GameMenuOption decides the order.
     */
    public void onButtonDownPress() {
        switch (state) {
            case PAUSED:
                selectedOption = selectedOption.getNext();
                Sounds.menuChange.play(0.4f);
                break;
        }
    }

    public void onButtonUpPress() {
        switch (state) {
            case PAUSED:
                selectedOption = selectedOption.getPrevious();
                Sounds.menuChange.play(0.4f);
                break;
        }
    }

    /**
     * Consumes every key by returning true; only the listed keys have any effect.
     */
    @Override
    public boolean keyDown(int keycode) {

        switch (keycode) {
            case Input.Keys.ESCAPE:
                onButtonEscapePress();
                break;
            case Input.Keys.UP:
                onButtonUpPress();
                break;
            case Input.Keys.DOWN:
                onButtonDownPress();
                break;
            case Input.Keys.ENTER:
                onButtonEnterPress();
                break;
            case Input.Keys.Q:
                onButtonQPress();
                break;
            case Input.Keys.W:
                onButtonWPress();
                break;
            case Input.Keys.P:
                onButtonPPress();
                break;
            case Input.Keys.O:
                onButtonOPress();
                break;
        }

        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Any key release clears both players' wrong-press flags, not only the flag of the player
        // who released it.
        rightPressedWrong = false;
        leftPressedWrong = false;
        return true;
    }



    /**
     * Arms a 1.5-second shake; OUTCOME can finish only after this is called, because the timer
     * otherwise stays below zero.
     */
    public void setShake() {
        shakeLeft = 1.5f;
    }
}
