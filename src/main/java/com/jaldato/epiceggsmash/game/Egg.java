/*
 * Models one of the two eggs in a fight, chosen by a side flag, and the two phases it goes
 * through. During the fight, updateFight makes the egg drift around its start point. Afterwards,
 * callers set state to MOVING and mark the winner, and updateOutcome flies the egg at the centre
 * line. At the centre the winner goes back to NONE, and the loser explodes into ten shell pieces
 * with a sound, a particle effect and a shake of the owning GameScreen. draw renders whatever the
 * current state calls for, and init resets everything for a new round.
 */
package com.jaldato.epiceggsmash.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jaldato.epiceggsmash.global.Utils;

public class Egg {
    public static final boolean LEFT = true, RIGHT = false;
    /**
     * The left egg starts half an egg width from x=0. The right egg starts at 800 - 1.5w, so its
     * right edge sits at 800 - 0.5w, mirroring the left egg.
     */
    public static final Vector2 LEFT_EGG_INIT = new Vector2(Graphics.bigRightEgg.getWidth()/2, 300);
    public static final Vector2 RIGHT_EGG_INIT = new Vector2(800 - 1.5f* Graphics.bigRightEgg.getWidth(), 300);

    // Per-shell flight directions used while the egg explodes
    public static final Vector2[] rightEggShellPositionRel = new Vector2[10];
    public static final Vector2[] leftEggShellPositionRel = new Vector2[10];
    static {
        // Each entry acts as a velocity. updateOutcome adds it scaled by delta*10, so (55,-14)
        // moves a shell 550 px along x and -140 along y each second. Index i belongs to shell
        // texture i in draw.
        rightEggShellPositionRel[0] = new Vector2(55, -14);
        rightEggShellPositionRel[1] = new Vector2(18, 30);
        rightEggShellPositionRel[2] = new Vector2(-6, -25);
        rightEggShellPositionRel[3] = new Vector2(-30, 31);
        rightEggShellPositionRel[4] = new Vector2(-52, -26);
        rightEggShellPositionRel[5] = new Vector2(-53, 3);
        rightEggShellPositionRel[6] = new Vector2(-67, -9);
        rightEggShellPositionRel[7] = new Vector2(-56, 23);
        rightEggShellPositionRel[8] = new Vector2(-77, 2);
        rightEggShellPositionRel[9] = new Vector2(-74, -15);
        leftEggShellPositionRel[0] = new Vector2(-58, -5);
        leftEggShellPositionRel[1] = new Vector2(-24, 12);
        leftEggShellPositionRel[2] = new Vector2(-20, 41);
        leftEggShellPositionRel[3] = new Vector2(-6, -39);
        leftEggShellPositionRel[4] = new Vector2(26, 25);
        leftEggShellPositionRel[5] = new Vector2(39, -20);
        leftEggShellPositionRel[6] = new Vector2(49, 21);
        leftEggShellPositionRel[7] = new Vector2(66, 8);
        leftEggShellPositionRel[8] = new Vector2(63, -18);
        leftEggShellPositionRel[9] = new Vector2(72, 3);
    }

    /**
     * Reset to the start point by init and moved to the egg's current spot by initExplosion.
     */
    public Vector2[] eggShellsPosition;
    public EggState state = EggState.NONE;
    /**
     * Read when the egg reaches the centre: true stops the egg there, false makes it explode.
     */
    public boolean winning = false;

    private Vector2 position;
    private Vector2 sourcePos, targetPos;
    private float speed;
    private Vector2 tmpDir;
    private Vector2 initPos;
    private boolean side;
    private GameScreen gameScreen;
    private Texture fullEgg;
    private Texture[] eggShells;
    /**
     * Seconds since the explosion began; it picks the frame of the explosion animation.
     */
    private float elapsedExplosion;
    private ParticleEffect explosion;

    public Egg(boolean side, GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        this.side = side;
        eggShellsPosition = new Vector2[10];
        if(side) {
            initPos = LEFT_EGG_INIT;
            fullEgg = Graphics.bigLeftEgg;
            eggShells = Graphics.leftEggShells;
            explosion = Particles.explosionParticlesLeft;
        } else {
            initPos = RIGHT_EGG_INIT;
            fullEgg = Graphics.bigRightEgg;
            eggShells = Graphics.rightEggShells;
            explosion = Particles.explosionParticlesRight;
        }
        init();
    }

    /**
     * Copies of initPos are used, so moving the egg never changes the shared static start vectors.
     */
    public void init() {
        position = initPos.cpy();
        sourcePos = initPos.cpy();
        targetPos = initPos.cpy().add(Utils.randomVector(20));
        speed = 5.0f;
        state = EggState.NONE;
        winning = false;
        for (int i = 0; i < 10; i++) {
            eggShellsPosition[i] = initPos.cpy();
        }
    }

    /**
     * While MOVING, the egg travels 750 px/s toward x=400. For a 128 px wide egg, the left egg
     * reaches the centre once x passes 304 and the right egg once x drops below 368. Nothing in
     * this method leaves EXPLODING.
     */
    public void updateOutcome(float delta) {
        switch (state) {
            case MOVING:
                if(side) {
                    position.x += delta * 750;
                    if(position.x > 400 - fullEgg.getWidth()*0.75) {
                        if(!winning) {
                            state = EggState.EXPLODING;
                            initExplosion();
                        } else {
                            state = EggState.NONE;
                        }
                    }
                } else {
                    position.x -= delta * 750;
                    if(position.x < 400 - fullEgg.getWidth()*0.25) {
                        if(!winning) {
                            state = EggState.EXPLODING;
                            initExplosion();
                        } else {
                            state = EggState.NONE;
                        }
                    }
                }
                break;
            case EXPLODING:
                elapsedExplosion += delta;
                for (int i = 0; i < 10; i++) {
                    if(side) {
                        eggShellsPosition[i].add(leftEggShellPositionRel[i].cpy().scl(delta*10));
                    } else {
                        eggShellsPosition[i].add(rightEggShellPositionRel[i].cpy().scl(delta*10));
                    }
                }
                if(winning) break;
        }
    }

    /**
     * Shells start from the egg's current spot, and the timer is zeroed so the animation starts at
     * frame one. The effect is reset before start so it replays from its beginning. The loop
     * expects the effect to have at least four emitters, and it places them 64 px right of and
     * above the egg's corner.
     */
    public void initExplosion() {
        for (int i = 0; i < 10; i++) {
            eggShellsPosition[i] = position.cpy();
        }
        elapsedExplosion = 0;
        gameScreen.setShake();
        Sounds.explosion.play(0.7f);
        explosion.reset();
        explosion.start();
        for (int i = 0; i < 4; i++) {
            explosion.getEmitters().get(i).setPosition(position.x + 64, position.y + 64);
        }
    }

    /**
     * wayPrc is the squared remaining distance over the squared leg length, times 100. It is 100
     * at the leg start and 0 at the target. The speed parabola gives 0.1 at both ends and peaks at
     * 1.35 when wayPrc is 50. limit2 treats speed as a squared length, so each step is capped at
     * sqrt(speed) px.
     */
    public void updateFight(float delta) {
        // Eased speed depending on how far along the way to the target the egg is
        float wayPrc = position.dst2(targetPos)/sourcePos.dst2(targetPos)*100;
        speed = wayPrc*(wayPrc-100)*-0.0005f+0.1f;
        speed *= delta*50;
        tmpDir = targetPos.cpy().add(sourcePos.cpy().scl(-1));
        tmpDir.limit2(speed);
        position.add(tmpDir);
        if(wayPrc > 99) {
            // sourcePos becomes the position object itself, not a copy, so on later frames the
            // ratio reads 100. At delta 1/60 the step is then about sqrt(0.083), or 0.29 px. New
            // targets are drawn until one lies at least sqrt(0.5) away.
            sourcePos = position;
            while(sourcePos.dst2(targetPos) < 0.5) {
                targetPos = initPos.cpy().add(Utils.randomVector(20));
            }
        }
    }

    /**
     * The explosion animation does not loop, so it holds its last frame. The particle effect
     * advances by delta as it draws, and the shells are drawn over it. MOVING and NONE both draw
     * the whole egg.
     */
    public void draw(SpriteBatch batch, float delta) {
        switch (state) {
            case MOVING:
                batch.draw(fullEgg, position.x, position.y);
                break;
            case EXPLODING:
                batch.draw(Animations.explosion.getKeyFrame(elapsedExplosion, false), position.x-32, position.y-64);
                explosion.draw(batch, delta);
                for (int i = 0; i < 10; i++) {
                    batch.draw(eggShells[i], eggShellsPosition[i].x, eggShellsPosition[i].y);
                }
                break;
            case NONE:
                batch.draw(fullEgg, position.x, position.y);
                break;
        }
    }
}
