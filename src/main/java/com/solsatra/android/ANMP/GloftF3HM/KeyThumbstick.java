/*
 * Turns twenty key codes into thumbstick motion. Each press sets a per-frame step (deltaX or
 * deltaY) and a limit (maxOffsetX or maxOffsetY) on one axis, marks the key as held and starts a
 * touch. Each release clears that key's flag. A press toward the other side of an axis first
 * zeroes the current offset there. When the last held key is released, the stick goes idle and
 * queues a release, which isReleased reports once.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * Maps key presses onto the inherited thumbstick state. All fields are static, so every instance
 * shares one set of held keys, step tables and release flags.
 */
public class KeyThumbstick extends Thumbstick
{
    /**
     * Per-frame step sizes indexed by slot 0 to 4, copied into deltaX and deltaY on a press. Every
     * constructor rebuilds them, so all instances use the speeds of the instance built last.
     */
    static float[] stepsX;
    static float[] stepsY;
    /**
     * Limits with the same slot indexing, copied into maxOffsetX and maxOffsetY. They hold the
     * same values as stepsX and stepsY, so for any key the limit equals the step.
     */
    static float[] stepsXAlt;
    static float[] stepsYAlt;
    /**
     * Slot numbers serve three uses: step-table indices, held-flag offsets within a group, and
     * lastDirection values (0 negative Y, 1 positive Y, 2 negative X, 3 positive X).
     */
    final static int SLOT_0 = 0;
    final static int SLOT_1 = 1;
    final static int SLOT_2 = 2;
    final static int SLOT_3 = 3;
    final static int SLOT_4 = 4;
    final static int SLOT_5 = 5;
    final static int SLOT_6 = 6;
    final static int SLOT_7 = 7;
    /**
     * Four groups of four graded keys plus four full-speed flags make up the twenty entries that
     * stepState scans.
     */
    final static int KEY_COUNT = 20;
    final static int GROUP_A_BASE = 0;
    final static int GROUP_B_BASE = 4;
    final static int GROUP_C_BASE = 8;
    final static int GROUP_D_BASE = 12;
    final static int FULL_SPEED_BASE = 16;
    final static int NO_SLOT = -1;
    /**
     * The direction of the last press, and also of the last full-speed release. Releasing a graded
     * key leaves it unchanged.
     */
    static int lastDirection = SLOT_0;
    /**
     * Both record every code passed in, including codes the stick does not consume.
     */
    static int lastKeyDown = SLOT_0;
    static int lastKeyUp = SLOT_0;
    /**
     * True from a press until stepState finds no key held. isIdle returns its negation.
     */
    static boolean active = false;
    /**
     * Set when the last key is released. It is cleared either by a new press or by isReleased
     * reporting the release.
     */
    static boolean releasePending = false;
    /**
     * Counts isReleased polls since the last full release.
     */
    static int releaseFrames = 0;
    /**
     * Indexed as group base plus slot: A (0..3) moves toward negative Y, B (4..7) toward positive
     * Y, C (8..11) toward negative X, and D (12..15) toward positive X. Only slots 0..3 of each
     * group are ever set. The four full-speed keys have their own flags (16..19: up, down, left,
     * right).
     */
    static boolean keyHeld[] = new boolean[KEY_COUNT];

    /**
     * The size passed to Thumbstick is always 15 by 12. The step tables are built after super
     * returns, using speedX and speedY as the superclass left them.
     */
    public KeyThumbstick(String name, float width, float height)
    {
        super(name, 15F, 12F);

        // Each table splits the full speed into fifths, index i giving speed * (i + 1) / 5. For
        // example, speedX = 10 gives 2, 4, 6, 8, 10. Slot 4 is full speed and is used only by the
        // four full-speed keys.
        stepsX = new float[] { speedX * 1F / 5F, speedX * 2F / 5F, speedX * 3F / 5F, speedX * 4F / 5F, speedX };
        stepsY = new float[] { speedY * 1F / 5F, speedY * 2F / 5F, speedY * 3F / 5F, speedY * 4F / 5F, speedY };
        stepsXAlt = new float[] { speedX * 1F / 5F, speedX * 2F / 5F, speedX * 3F / 5F, speedX * 4F / 5F, speedX };
        stepsYAlt = new float[] { speedY * 1F / 5F, speedY * 2F / 5F, speedY * 3F / 5F, speedY * 4F / 5F, speedY };
    }

    private void dispatchTouch()
    {
        // A new press cancels a release that has not been reported yet, so isReleased cannot
        // report a release while a key is down.
        if (releasePending)
        {
            releasePending = false;
        }
        // Every press sets deltaX or deltaY and the limits before calling this, so startTouch runs
        // with the new values already in place.
        startTouch();
        active = true;
        // Records this pad as the one that last received input.
        GamePad.currentPadName = name;
    }

    // Marks the stick as released once no mapped key is held any more.
    private void stepState()
    {
        boolean anyHeld = false;
        // The stick counts as held while any one of the 20 key flags is set. The release path
        // starts only when every flag is clear.
        for (int i = SLOT_0; i < KEY_COUNT; i++)
        {
            if (keyHeld[i])
            {
                anyHeld = true;
            }
        }
        if (!anyHeld)
        {
            active = false;
            releasePending = true;
            releaseFrames = SLOT_0;
        }
        // Resets the inherited release counter on every key release, even while other keys are
        // still held.
        releaseCount = SLOT_0;
        // A release, like a press, marks this pad as the one that last received input.
        GamePad.currentPadName = name;
    }

    // Key codes consumed by this thumbstick.
    private static boolean matchKey(int k)
    {
        // Keys listed here are consumed by the stick. Both key handlers return 0 for them and
        // return any other code unchanged.
        return k == 35 || k == 34 || k == 33 || k == 55 || k == 37 || k == 38 || k == 39 || k == 56 || k == 49
                || k == 48 || k == 46 || k == 61 || k == 50 || k == 52 || k == 53 || k == 74 || k == 45 || k == 32
                || k == 51 || k == 47;
    }

    /**
     * Key-press handler: only the branch for the given code runs, and it sets at most one held
     * flag per call.
     */
    @Override
    public final int getButtonValue(int keyCode)
    {
        // Recorded before matching, so unmatched codes also overwrite lastKeyDown. They change no
        // other state.
        lastKeyDown = keyCode;
        if (keyCode == 35)
        {
            // Reversing direction snaps the X offset to 0 first, so the stick does not have to
            // travel back through the centre before moving the new way.
            if (offsetX > 0F)
            {
                offsetX = 0F;
            }
            // Graded negative-X keys 35, 34, 33 and 55 use slots 0 to 3. With speedX = 10, key 34
            // sets deltaX and maxOffsetX to -4. The Y fields are untouched, so a Y key held at the
            // same time combines with it into a diagonal.
            deltaX = -stepsX[SLOT_0];
            maxOffsetX = -stepsXAlt[SLOT_0];
            keyHeld[GROUP_C_BASE] = true;
            dispatchTouch();
            lastDirection = SLOT_2;
        }
        else if (keyCode == 34)
        {
            if (offsetX > 0F)
            {
                offsetX = 0F;
            }
            deltaX = -stepsX[SLOT_1];
            maxOffsetX = -stepsXAlt[SLOT_1];
            keyHeld[GROUP_C_BASE + SLOT_1] = true;
            dispatchTouch();
            lastDirection = SLOT_2;
        }
        else if (keyCode == 33)
        {
            if (offsetX > 0F)
            {
                offsetX = 0F;
            }
            deltaX = -stepsX[SLOT_2];
            maxOffsetX = -stepsXAlt[SLOT_2];
            keyHeld[GROUP_C_BASE + SLOT_2] = true;
            dispatchTouch();
            lastDirection = SLOT_2;
        }
        else if (keyCode == 55)
        {
            if (offsetX > 0F)
            {
                offsetX = 0F;
            }
            deltaX = -stepsX[SLOT_3];
            maxOffsetX = -stepsXAlt[SLOT_3];
            keyHeld[GROUP_C_BASE + SLOT_3] = true;
            dispatchTouch();
            lastDirection = SLOT_2;
        }
        else if (keyCode == 37)
        {
            if (offsetX < 0F)
            {
                offsetX = 0F;
            }
            // Positive-X keys 37, 38, 39 and 56 mirror the keys above with positive steps, zeroing
            // offsetX when it is negative.
            deltaX = stepsX[SLOT_0];
            maxOffsetX = stepsXAlt[SLOT_0];
            keyHeld[GROUP_D_BASE] = true;
            dispatchTouch();
            lastDirection = SLOT_3;
        }
        else if (keyCode == 38)
        {
            if (offsetX < 0F)
            {
                offsetX = 0F;
            }
            deltaX = stepsX[SLOT_1];
            maxOffsetX = stepsXAlt[SLOT_1];
            keyHeld[GROUP_D_BASE + SLOT_1] = true;
            dispatchTouch();
            lastDirection = SLOT_3;
        }
        else if (keyCode == 39)
        {
            if (offsetX < 0F)
            {
                offsetX = 0F;
            }
            deltaX = stepsX[SLOT_2];
            maxOffsetX = stepsXAlt[SLOT_2];
            keyHeld[GROUP_D_BASE + SLOT_2] = true;
            dispatchTouch();
            lastDirection = SLOT_3;
        }
        else if (keyCode == 56)
        {
            if (offsetX < 0F)
            {
                offsetX = 0F;
            }
            deltaX = stepsX[SLOT_3];
            maxOffsetX = stepsXAlt[SLOT_3];
            keyHeld[GROUP_D_BASE + SLOT_3] = true;
            dispatchTouch();
            lastDirection = SLOT_3;
        }
        else if (keyCode == 49)
        {
            // In the up group the Y offset is snapped to 0 when it is negative. That is the
            // opposite direction to these keys' negative deltaY.
            if (-1F * offsetY < 0F)
            {
                offsetY = 0F;
            }
            // Multiplying by -1 makes the up-group steps negative. With speedY = 5, key 48 sets
            // deltaY and maxOffsetY to -2.
            deltaY = stepsY[SLOT_0] * -1;
            maxOffsetY = stepsYAlt[SLOT_0] * -1;
            keyHeld[GROUP_A_BASE] = true;
            dispatchTouch();
            lastDirection = SLOT_0;
        }
        else if (keyCode == 48)
        {
            if (-1F * offsetY < 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_1] * -1;
            maxOffsetY = stepsYAlt[SLOT_1] * -1;
            keyHeld[GROUP_A_BASE + SLOT_1] = true;
            dispatchTouch();
            lastDirection = SLOT_0;
        }
        else if (keyCode == 46)
        {
            if (-1F * offsetY < 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_2] * -1;
            maxOffsetY = stepsYAlt[SLOT_2] * -1;
            keyHeld[GROUP_A_BASE + SLOT_2] = true;
            dispatchTouch();
            lastDirection = SLOT_0;
        }
        else if (keyCode == 61)
        {
            if (-1F * offsetY < 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_3] * -1;
            maxOffsetY = stepsYAlt[SLOT_3] * -1;
            keyHeld[GROUP_A_BASE + SLOT_3] = true;
            dispatchTouch();
            lastDirection = SLOT_0;
        }
        else if (keyCode == 50)
        {
            // In the down group the Y offset is snapped to 0 when it is positive, mirroring the up
            // group.
            if (-1F * offsetY > 0F)
            {
                offsetY = 0F;
            }
            // Keys 50, 52, 53 and 74 use the same slots with positive Y steps.
            deltaY = stepsY[SLOT_0] * 1;
            maxOffsetY = stepsYAlt[SLOT_0] * 1;
            keyHeld[GROUP_B_BASE] = true;
            dispatchTouch();
            lastDirection = SLOT_1;
        }
        else if (keyCode == 52)
        {
            if (-1F * offsetY > 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_1] * 1;
            maxOffsetY = stepsYAlt[SLOT_1] * 1;
            keyHeld[GROUP_B_BASE + SLOT_1] = true;
            dispatchTouch();
            lastDirection = SLOT_1;
        }
        else if (keyCode == 53)
        {
            if (-1F * offsetY > 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_2] * 1;
            maxOffsetY = stepsYAlt[SLOT_2] * 1;
            keyHeld[GROUP_B_BASE + SLOT_2] = true;
            dispatchTouch();
            lastDirection = SLOT_1;
        }
        else if (keyCode == 74)
        {
            if (-1F * offsetY > 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_3] * 1;
            maxOffsetY = stepsYAlt[SLOT_3] * 1;
            keyHeld[GROUP_B_BASE + SLOT_3] = true;
            dispatchTouch();
            lastDirection = SLOT_1;
        }
        else if (keyCode == 45)
        {
            if (offsetX > 0F)
            {
                offsetX = 0F;
            }
            // Full-speed horizontal key: X takes the largest step, and the Y delta, limit and
            // offset are all cleared, so the stick moves purely along X.
            maxOffsetX = -stepsXAlt[SLOT_4];
            deltaX = -stepsX[SLOT_4];
            maxOffsetY = deltaY = offsetY = 0F;
            // Full-speed flags sit at 16 plus the direction slot, here 18 for negative X. Key 32
            // below uses 19.
            keyHeld[FULL_SPEED_BASE + SLOT_2] = true;
            dispatchTouch();
            lastDirection = SLOT_2;
        }
        else if (keyCode == 32)
        {
            if (offsetX < 0F)
            {
                offsetX = 0F;
            }
            maxOffsetX = stepsXAlt[SLOT_4];
            deltaX = stepsX[SLOT_4];
            maxOffsetY = deltaY = offsetY = 0F;
            keyHeld[FULL_SPEED_BASE + SLOT_3] = true;
            dispatchTouch();
            lastDirection = SLOT_3;
        }
        else if (keyCode == 51)
        {
            if (-1F * offsetY < 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_4] * -1;
            maxOffsetY = stepsYAlt[SLOT_4] * -1;
            // Full-speed vertical key: the X delta, limit and offset are all cleared, so the stick
            // moves purely along Y.
            maxOffsetX = deltaX = offsetX = 0F;
            // Key 51 uses flag 16 and key 47 uses flag 17, matching direction slots 0 and 1.
            keyHeld[FULL_SPEED_BASE] = true;
            dispatchTouch();
            lastDirection = SLOT_0;
        }
        else if (keyCode == 47)
        {
            if (-1F * offsetY > 0F)
            {
                offsetY = 0F;
            }
            deltaY = stepsY[SLOT_4] * 1;
            maxOffsetY = stepsYAlt[SLOT_4] * 1;
            maxOffsetX = deltaX = offsetX = 0F;
            keyHeld[FULL_SPEED_BASE + SLOT_1] = true;
            dispatchTouch();
            lastDirection = SLOT_1;
        }
        // A consumed key returns 0 even when it repeats a press already held. Other codes come
        // back unchanged so the caller can still handle them.
        return matchKey(keyCode) ? 0 : keyCode;
    }

    /**
     * Key-release handler. Each code clears the same flag its press set, then stepState decides
     * whether the stick is now free.
     */
    @Override
    public final int isButtonDown(int keyCode)
    {
        // Only the held flag is cleared on release. deltaX, deltaY and the offsets keep their last
        // values.
        lastKeyUp = keyCode;
        if (keyCode == 45)
        {
            keyHeld[FULL_SPEED_BASE + SLOT_2] = false;
            stepState();
            lastDirection = SLOT_2;
        }
        else if (keyCode == 32)
        {
            keyHeld[FULL_SPEED_BASE + SLOT_3] = false;
            stepState();
            lastDirection = SLOT_3;
        }
        else if (keyCode == 51)
        {
            keyHeld[FULL_SPEED_BASE] = false;
            stepState();
            lastDirection = SLOT_0;
        }
        else if (keyCode == 47)
        {
            keyHeld[FULL_SPEED_BASE + SLOT_1] = false;
            stepState();
            lastDirection = SLOT_1;
        }
        else if (keyCode == 35)
        {
            // Graded keys leave lastDirection at the value set by the last press.
            keyHeld[GROUP_C_BASE] = false;
            stepState();
        }
        else if (keyCode == 34)
        {
            keyHeld[GROUP_C_BASE + SLOT_1] = false;
            stepState();
        }
        else if (keyCode == 33)
        {
            keyHeld[GROUP_C_BASE + SLOT_2] = false;
            stepState();
        }
        else if (keyCode == 55)
        {
            keyHeld[GROUP_C_BASE + SLOT_3] = false;
            stepState();
        }
        else if (keyCode == 37)
        {
            keyHeld[GROUP_D_BASE] = false;
            stepState();
        }
        else if (keyCode == 38)
        {
            keyHeld[GROUP_D_BASE + SLOT_1] = false;
            stepState();
        }
        else if (keyCode == 39)
        {
            keyHeld[GROUP_D_BASE + SLOT_2] = false;
            stepState();
        }
        else if (keyCode == 56)
        {
            keyHeld[GROUP_D_BASE + SLOT_3] = false;
            stepState();
        }
        else if (keyCode == 49)
        {
            keyHeld[GROUP_A_BASE] = false;
            stepState();
        }
        else if (keyCode == 48)
        {
            keyHeld[GROUP_A_BASE + SLOT_1] = false;
            stepState();
        }
        else if (keyCode == 46)
        {
            keyHeld[GROUP_A_BASE + SLOT_2] = false;
            stepState();
        }
        else if (keyCode == 61)
        {
            keyHeld[GROUP_A_BASE + SLOT_3] = false;
            stepState();
        }
        else if (keyCode == 50)
        {
            keyHeld[GROUP_B_BASE] = false;
            stepState();
        }
        else if (keyCode == 52)
        {
            keyHeld[GROUP_B_BASE + SLOT_1] = false;
            stepState();
        }
        else if (keyCode == 53)
        {
            keyHeld[GROUP_B_BASE + SLOT_2] = false;
            stepState();
        }
        else if (keyCode == 74)
        {
            keyHeld[GROUP_B_BASE + SLOT_3] = false;
            stepState();
        }
        // As with presses, unmatched codes are returned unchanged and change nothing except
        // lastKeyUp.
        return matchKey(keyCode) ? 0 : keyCode;
    }

    /**
     * True before any press, and again after the last held key is released.
     */
    @Override
    public final boolean isIdle()
    {
        return !active;
    }

    @Override
    public final boolean isReleased()
    {
        // A release is reported only once. Each release restarts releaseFrames from 0 (stepState),
        // and the third poll after it returns true and clears the pending flag, so later polls
        // return false until the next release.
        if (releasePending)
        {
            if (++releaseFrames > 2)
            {
                releasePending = false;
                return true;
            }
        }
        return false;
    }
}
