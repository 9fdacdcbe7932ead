/*
 * Runs a ski-jump game on a full-screen canvas: each paint call both advances the state and draws
 * it, while keyPressed only sets flags and counters that the next paint reads. An attempt goes
 * from the intro panel, to a run-up where alternating 4 and 6 presses fill power, to takeoff at
 * powerTarget, to a flight where drawJudging shows rows of scoreCards digits to key in order, then
 * to a landing or fall picked from the hit counts. After jumpEnded, fire presses step through
 * score box, judge board, summary and replay menu, with a paint needed between presses. resetGame
 * readies another try; submitScore passes the result to ScoreTable.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SkiJumpCanvas extends FullCanvas { 

     /**
      * Owning MIDlet; this class uses its introSound player, display, topScoreForm, the menuCanvas
      * images (panelImage, hintImage, frameImage, arrow images) and the menu state fields.
      */
     template midlet;

     int screenWidth;

     int screenHeight;

     /**
      * Flipped by keycode -7; while true and the intro is over, paint draws only the PAUSED box,
      * so no counter moves and the scene is not redrawn.
      */
     boolean paused = false; 

     /**
      * Gates the introSound start in paint; nothing in this class changes it.
      */
     boolean soundOn = true;

     /**
      * Zero until the power reaches powerTarget, when paint sets it to 30; submitScore later
      * compares it with the five ScoreTable.scores entries.
      */
     int resultScore = 0;

     int counterPad = 0;

     int gameOver = 0;

     int started = 0;

     /**
      * Counts result screens opened by the fire key across attempts, since resetGame leaves it
      * alone; at 4 the result screen shows the trial text and the next fire press calls
      * submitScore, which puts it back to 0.
      */
     int menuCount = 0;

     /**
      * Set by the menu's Start Game before resetGame. Nothing reads them.
      */
     boolean freshStart;

     int runSpeed;

     int jumpDistance;

     int positionX;

     int positionY;

     int keyStep;

     int landingStep;

     int flightTime;

     int landingScore;

     int keyCount;

     int jumpCount;

     /**
      * Sky and mountain positions stay as the constructor sets them; both images are drawn
      * unscrolled as the backdrop of the run and of the judge board.
      */
     int skyX;

     int skyY;

     int mountainX;

     int mountainY;

     /**
      * Drawn unscrolled on the ramp, and shifted by bodyOffsetX and bodyLean during flight.
      */
     int triangleX;

     int triangleY;

     /**
      * Tree positions are world coordinates drawn at camX/camY offsets, the slower of the two
      * scroll layers; paint moves any tree whose screen x drops below -75 back to screen point
      * (166, 136).
      */
     int tree1AX;

     int tree1AY;

     int tree1BX;

     int tree1BY;

     int tree2AX;

     int tree2AY;

     int tree2BX;

     int tree2BY;

     /**
      * Pillars and snow drifts scroll with scrollX/scrollY, the faster layer; paint moves a pillar
      * that passes screen x -24 to (176, 172) and a drift that passes -81 to (176, 200).
      */
     int pillar1X;

     int pillar1Y;

     int pillar2X;

     int pillar2Y;

     int pillar3X;

     int pillar3Y;

     int pillar4X;

     int pillar4Y;

     int snow1X;

     int snow1Y;

     int snow2X;

     int snow2Y;

     int snow3X;

     int snow3Y;

     int snow4X;

     int snow4Y;

     /**
      * Screen positions of manImages[1] to [4]: standing before frame 50, running, in flight and
      * landed. They do not change with the scroll, so the skier stays put while the scenery moves
      * past.
      */
     int manX;

     int manY;

     int man2X;

     int man2Y;

     int man3X;

     int man3Y;

     int man4X;

     int man4Y;

     /**
      * Where the three wobble images are drawn, one pixel above wobbleY.
      */
     int wobbleX;

     int wobbleY;

     /**
      * The text bar and text unit slide down into view after takeoff past scrollX -2500; textY
      * stops at 26 and barY at 0, and they snap back to 0 and -26 otherwise.
      */
     int textX;

     int textY;

     int barX;

     int barY;

     /**
      * Origin of the 165 by 14 clip window that shows one jumpImages strip picked by
      * altitudeStage; jumpMeterY slides from 1 to 27 together with the text bar.
      */
     int jumpMeterX;

     int jumpMeterY;

     /**
      * The coach is drawn at screenWidth - 60 for frames 21 to 89 only.
      */
     int coachX;

     int coachY;

     /**
      * Foreground scroll offset, falling from 0 as the skier moves; the run-up ends when it
      * reaches -runwayLength. Each step subtracts X and Y in a 3:2 ratio, for example 15 and 10 at
      * top speed.
      */
     int scrollX;

     int scrollY;

     /**
      * Background scroll for the trees, moved by a smaller step than scrollX (12/8 against 15/10
      * at top speed).
      */
     int camX;

     int camY;

     /**
      * Score box top-left; starts at -screenHeight and drawScoreBox lowers it 8 px per call until
      * it rests at 0.
      */
     int scoreBoxX;

     int scoreBoxY;

     /**
      * Set to 1 when the jump animation is over (air fall, crouch or land fall reaching its last
      * pose, or a clean landing after all reveals); paint then stops the sound and shows the score
      * box.
      */
     int jumpEnded;

     /**
      * Left end of the red power bar drawn over powerBarImage; the bar's width in pixels equals
      * power.
      */
     int powerBarX;

     int powerBarY;

     /**
      * Run-up power; every change is plus or minus 3 from 0, so it stays a multiple of 3, and
      * takeoff happens at powerTarget.
      */
     int power;

     int powerBarHeight = 5;

     /**
      * 99 both ends the run-up and sets the failure bands: power at or below 69 at the ramp end
      * gives the crouch, above 69 and below 99 gives the hover and fall.
      */
     int powerTarget = 99;

     /**
      * Distance in scrollX units from the start to the ramp end; the end is reached when scrollX
      * <= -3000.
      */
     int runwayLength = 3000;

     /**
      * Extra scenery offsets added in flight: jumpState 1 moves them in steps of -10 and +10 from
      * (-10, 10) to (-60, 60), and the landing moves them back to (0, 0).
      */
     int bodyOffsetX = -10;

     int bodyLean = 10;

     /**
      * Judging draws digits only while airTicks stays at or below this count.
      */
     int airLimit = 400;

     /**
      * 1 for a clean landing and 0 for a fall, as drawJudging decides; paint plays the land fall
      * animation when it is 0.
      */
     int landingFlag = 1;

     /**
      * Which jumpImages strip (1 to 5) the jump meter shows, from the scrollX bands split at -500,
      * -2500, -4000 and -7000.
      */
     int altitudeStage = 1;

     /**
      * 85 serves twice: the judging row advances whenever airTicks is a multiple of it, and
      * landing reveals stop once judgeRevealed reaches it.
      */
     int maxReveal = 85;

     /**
      * Set by drawScoreBox; the next fire press clears it and opens the result screen.
      */
     int readyToPress = 0;

     /**
      * Result flags, each raised by one fire press or one paint: resultScreen shows the judge
      * board or trial text, judgeBoard is set when that board is drawn, summaryOpen shows the
      * totals, judgeBoardAck is set when they are drawn, and replayMenu shows the replay choice.
      */
     int resultScreen;

     int replayMenu;

     int summaryOpen;

     int judgeBoard;

     int judgeBoardAck;

     /**
      * replayMode 1 reruns the flight from the recorded outcome flags; replayPrompt turns on at
      * replayTick 200 and lets fire submit the score.
      */
     int replayMode;

     int replayPrompt;

     /**
      * True until the fire key sets introDone and the following paint clears it; while true, paint
      * draws only the map and the rules panel.
      */
     boolean inIntro = true;

     /**
      * The map slides between 0 and -176 and the rules panel between 176 and about 0, 4 px per
      * frame, in the direction held in slideDirection (1 left, 2 right).
      */
     int mapX;

     int mapY;

     int panelX = 176;

     int panelY;

     int slideDirection;

     /**
      * Set by every fire press; only the intro branch of paint reads it.
      */
     int introDone;

     /**
      * 1 scrolls the rules text up, 2 down, 0 stops; keyReleased resets it.
      */
     int scrollInput = 0;

     /**
      * animTick blinks the up/down arrows; textScroll is the text's vertical offset, 0 or below;
      * arrowTick times the next arrows.
      */
     int animTick = 0;

     int textScroll;

     int arrowTick;

     /**
      * 0 during the run-up, 1 once power reached powerTarget; takeoff switches the run to 15/10
      * and stops power changes.
      */
     int jumpPhase;

     /**
      * Flight stage: 0 on the ramp, 1 leaning into flight, 2 landing, 3 falling in the air.
      */
     int jumpState;

     /**
      * Frame counter since resetGame; nothing moves before frame 50, and animations step on frame
      * % 2, 5, 15 or 20.
      */
     int frame;

     /**
      * Copy of scrollY that stops updating once the ramp end comes near, so the landing snow patch
      * then rises with the scroll.
      */
     int jumpY;

     int redTimer;

     /**
      * Set to 1 when the flight starts at the ramp end; from then paint counts airTicks and runs
      * the judging.
      */
     int judgingActive;

     /**
      * Flight ticks; drive the row changes and the airLimit cut-off, and go back to 1 when the
      * landing begins.
      */
     int airTicks;

     /**
      * judgeTick counts drawJudging calls within a row; judgeStep counts 15-frame steps of the
      * landing before reveals start; judgeIndex is the next digit to key in the current row.
      */
     int judgeTick;

     int judgeStep;

     int judgeIndex;

     /**
      * Correct digits keyed over the whole flight; more than 30 after four rows gives a landing,
      * otherwise a fall.
      */
     int judgeHits;

     /**
      * judgeHits as of the last in-air judging frame; hits made later, during the landing reveals,
      * set the style points through the difference.
      */
     int distanceMeters;

     /**
      * Number of drawJudging calls made during the landing, capped at maxReveal.
      */
     int judgeRevealed;

     /**
      * misses counts wrong keys; from four on, each new miss replays the three-step wobble, timed
      * by missFrames and ended by wobbleDone.
      */
     int misses;

     int wobbleDone;

     int missFrames;

     /**
      * Last of keys 4 and 6 pressed; keyReleased does not clear it, so it holds until the other
      * key is pressed. keyToggle says which key must come next to add power.
      */
     int pressedKey;

     int keyToggle;

     /**
      * lengthPoints = 60 + 2 * distanceMeters; stylePoints come from the extra landing hits;
      * styleChoice is the random pattern of lowered judges.
      */
     int lengthPoints;

     int stylePoints;

     int styleChoice;

     /**
      * Five judge marks shown on the judge board; all zero when stylePoints is 0.
      */
     int judge1;

     int judge2;

     int judge3;

     int judge4;

     int judge5;

     /**
      * Set once this attempt's score is worked out, so paint does it a single time per attempt.
      */
     int resultTaken;

     int totalScore;

     /**
      * Flight stage used during a replay in place of jumpState, for scenery offsets and the air
      * fall.
      */
     int replayJumpState;

     /**
      * landingOutcome 1 with cleanLanding 5, or 0 with landingFall 4, record which landing
      * happened; the replay reads them to pick sprites and its starting lean.
      */
     int landingOutcome = 1;

     int cleanLanding;

     int landingFall;

     /**
      * Frames spent in the hover branch; the skier hangs in the flight pose for 49 of them before
      * falling.
      */
     int hoverTicks;

     /**
      * Row of scoreCards being judged; drawJudging raises it every 85 airTicks.
      */
     int judgeSet;

     /**
      * Frame index shared by the air fall, crouch and land fall animations; each caps it at its
      * last entry, and the replay code sets it back to 0 before reusing it.
      */
     int pose;

     /**
      * Set on the first replay frame so the replay setup runs once.
      */
     int endHandled;

     /**
      * Frames since the replay started; scrolling runs while it is below 200, and sprite and
      * animation changes key off values such as 95, 100, 160, 180 and 200.
      */
     int replayTick;

     /**
      * Set when the run ended in the crouch; the replay repeats the crouch from replayTick 100.
      */
     int crouchFlag;

     /**
      * 3 when the flight ended in an air fall, from the hover or from too few hits; the replay
      * reads it to repeat the fall.
      */
     int airFallState;

     /**
      * Source for styleChoice and for how much the two lowered judges lose.
      */
     Random random;

     /**
      * Rules text, 23 lines drawn 15 px apart from y 55, so 345 px tall; paint scrolls it when it
      * runs past the visible band.
      */
     String[] introLines = { "To win, you must", "execute the longest", "possible jump.You",
              "are also judged on", "the quality of", "your jump.Scoring",
              "for the Length of", "the jump: A jump ", "to the K-point is",
              "worth 60 points. ", "Each meter above or",
              "below is multiplied", "by 2 and then added",
              "or detracted from 60.", "Scoring for the Style",
              "of the jump: Five", "judges score each ",
              "jump out of 20. The", "highest and lowest",
              "scores are discarded.", "The final score is ",
              "the addition of scores", "for Length and Style." };

     /**
      * Five rows of ten digits; in flight row judgeSet is shown, and a digit key in keyPressed is
      * a hit only when it equals scoreCards[judgeSet][judgeIndex].
      */
     int[][] scoreCards = { { 7, 6, 3, 1, 6, 3, 0, 1, 0, 5 }, { 5, 2, 4, 1, 8, 1, 2, 7, 3, 7 }, { 8, 1, 6, 0, 2, 2, 5, 7, 0, 3 }, { 0, 1, 6, 0, 5, 7, 2, 0, 6, 2 }, { 4, 8, 1, 0, 2, 4, 5, 0, 7, 3 } };

     /**
      * Positions for the air fall frames, indexed by pose 0 to 14.
      */
     int[] jumpFrameX = { 60, 70, 90, 110, 120, 130, 145, 160, 175, 175, 175, 175, 175, 175, 175 };

     int[] jumpFrameY = { 100, 120, 140, 150, 160, 170, 180, 190, 200, 208, 208, 208, 205, 205, 205 };

     /**
      * Positions for the crouch frames, indexed by pose 0 to 8.
      */
     int[] crouchX = { 100, 100, 120, 130, 140, 150, 160, 170, 180 };

     int[] crouchY = { 110, 126, 140, 163, 167, 170, 175, 180, 185 };

     /**
      * Positions for the land fall frames, indexed by pose 0 to 8.
      */
     int[] landFrameX = { 78, 75, 75, 90, 120, 133, 160, 176, 176 };

     int[] landFrameY = { 90, 100, 110, 130, 156, 160, 170, 170, 170 };

     Image skyImage; 

     Image mountainImage;

     Image triangleImage;

     Image treeImage1;

     Image treeImage2;

     Image pillarImage;

     Image snowImage1;

     Image snowDriftImage;

     /**
      * The image arrays are filled from index 1, so a slot number matches its file name, e.g.
      * wobble1.png in wobbleImages[1].
      */
     Image wobbleImages[] = new Image[4]; 

     Image manImages[] = new Image[5]; 

     Image airfallImages[] = new Image[5];

     Image landfallImages[] = new Image[5];

     /**
      * Slots 1 to 5 hold the jump meter strips and the judge figures.
      */
     Image jumpImages[] = new Image[6]; 

     Image judgeImages[] = new Image[6]; 

     Image coachImages[] = new Image[4];

     Image textUnitImage; 

     Image powerBarImage; 

     Image textBarImage;

     Image judgeBldgImage;

     Image judgeSnowImage;

     Image skiJumpMapImage; 

     Image nextArrowImage; 

     Image crossImage; 

     /**
      * Stores the MIDlet, reads the canvas size, sets the scenery positions that resetGame also
      * sets, then loads TextRenderer data and the images; an exception there is printed and the
      * images not yet loaded stay null.
      */
     SkiJumpCanvas(template midlet) 

    {

         this .midlet = midlet; 

         // The canvas size sets coachX and the score box start; the rest of the layout uses fixed
         // values such as 176.
         screenWidth = this .getWidth();

         screenHeight = this .getHeight();

         random = new Random();

         skyX = 0;

         skyY = 0;

         mountainX = 0;

         mountainY = 56;

         triangleX = 0;

         triangleY = 65;

         // Scenery starts spread across the screen; resetGame repeats these values.
         tree1AX = -21;

         tree1AY = 9;

         tree1BX = 99;

         tree1BY = 97;

         tree2AX = 45;

         tree2AY = 66;

         tree2BX = 165;

         tree2BY = 154;

         pillar1X = 0;

         pillar1Y = 56;

         pillar2X = 50;

         pillar2Y = pillar1Y + 30;

         pillar3X = 100;

         pillar3Y = pillar1Y + 60;

         pillar4X = 150;

         pillar4Y = pillar1Y + 90;

         snow1X = -8;

         snow1Y = 73;

         snow2X = 68;

         snow2Y = snow1Y + 50;

         snow3X = 133;

         snow3Y = snow1Y + 93;

         snow4X = 180;

         snow4Y = snow1Y + 122;

         manX = 65;

         manY = 86;

         man2X = 66;

         man2Y = 100;

         man3X = 59;

         man3Y = 78;

         man4X = 58;

         man4Y = 100;

         wobbleX = 59;

         wobbleY = 78;

         textX = 0;

         textY = 0;

         barX = 0;

         barY = -27;

         jumpMeterX = 6;

         jumpMeterY = 1;

         coachX = screenWidth - 60;

         coachY = 20;

         powerBarX = 48;

         powerBarY = 200;

         powerBarHeight = 5;

         camX = 0;

         camY = 0;

         scoreBoxX = 0;

         // Starts one full screen above the top so drawScoreBox can slide it down.
         scoreBoxY = -screenHeight;

         try 

        {

             // Images are loaded by name from the resource root; the slot loops start at 1 as the
             // arrays above expect.
             TextRenderer.load();
             this .skyImage = Image.createImage("/sky.png");

             this .mountainImage = Image.createImage("/mountain.png");

             this .triangleImage = Image.createImage("/triangle.png");

             this .treeImage1 = Image.createImage("/tree1.png");

             this .treeImage2 = Image.createImage("/tree2.png");

             this .pillarImage = Image.createImage("/pillar.png");

             this .snowImage1 = Image.createImage("/snow1.png");

             this .snowDriftImage = Image.createImage("/snowspeed.png");

             // Fills slots 1 to 3 of wobbleImages and coachImages.
             for ( int idx = 1; idx < 4; idx++)

            {

                 this .wobbleImages[idx] = Image.createImage("/wobble" + idx + ".png");

                 this .coachImages[idx] = Image.createImage("/coach" + idx + ".png");

            } 

             // Fills slots 1 to 4 of the man, air fall and land fall arrays.
             for ( int k = 1; k < 5; k++)

            {

                 this .manImages[k] = Image.createImage("/man" + k + ".png");

                 this .airfallImages[k] = Image.createImage("/airfall" + k + ".png");

                 this .landfallImages[k] = Image.createImage("/landfall" + k + ".png");

            }

             // Fills slots 1 to 5 of the jump meter and judge arrays.
             for ( int idx = 1; idx < 6; idx++)

            {

                 this .jumpImages[idx] = Image.createImage("/jump" + idx + ".png");

                 this .judgeImages[idx] = Image.createImage("/judge" + idx + ".png");

            }

             this .textUnitImage = Image.createImage("/textunit.png");

             this .powerBarImage = Image.createImage("/power-bar.png");

             this .textBarImage = Image.createImage("/text_bar.png");

             this .judgeBldgImage = Image.createImage("/judgebldg.png");

             this .judgeSnowImage = Image.createImage("/judgesnow.png");

             this .skiJumpMapImage = Image.createImage("/skijumpmap.png");

             this .nextArrowImage = Image.createImage("/nextarro.png");

             this .crossImage = Image.createImage("/cross.png"); 
        } 
         catch (Exception e) 
        {

             // A failed load is only printed, so the canvas is still built.
             System.out.println( "ImageLoaded");
         }
    } 
     /**
      * Three modes: game (not paused, intro over), intro, or paused. The game branch first moves
      * scroll and state for this frame, then draws back to front: backdrop, coach, scenery, skier,
      * HUD, fall animations, power bar, end screens and replay overlay.
      */
     public final void paint(Graphics g)

    {

         if (!paused && !inIntro)

        {

             // Starts introSound on every frame of a live run until jumpEnded; a failing start is
             // printed and the frame goes on.
             if (soundOn && jumpEnded == 0 && replayMode != 1) 
            {

                 try
                {
                     midlet.introSound.start(); 
                } 
                 catch (Exception e) 
                {

                     System.out.println( "Exception in Playing Intro Sound " + e);
                 }
            } 
             // White fill clears the previous frame.
             g.setColor(255, 255, 255);

             g.fillRect(0, 0, this .screenWidth, this .screenHeight); 

             frame++;

             // Run-up speed follows power bands: up to 25 moves 6/4 (trees 3/2), up to 50 moves
             // 9/6, up to 75 moves 12/8, up to 99 moves 15/10. Nothing moves before frame 50 or
             // once scrollX passes -runwayLength. Example: power 42 moves the pillars 9 px left
             // and 6 px up per frame.
             if (this .jumpPhase == 0 && this .frame >= 50 && this .scrollX >= - this .runwayLength && replayMode != 1)

            {

                 if ( this .power <= 25)

                {

                     this .scrollX -= 6;

                     this .scrollY -= 4;

                     camX -= 3;

                     camY -= 2;

                } 
                 else 
                     if ( this .power <= 50)

                    {

                         this .scrollX -= 9;

                         this .scrollY -= 6;

                         camX -= 6;

                         camY -= 4;

                    } 
                     else 
                         if ( this .power <= 75)

                        {

                             this .scrollX -= 12;

                             this .scrollY -= 8;

                             camX -= 9;

                             camY -= 6;

                        } 
                         else 
                             if ( this .power <= 99)

                            {

                                 this .scrollX -= 15;

                                 this .scrollY -= 10;

                                 camX -= 12;

                                 camY -= 8;

                            }

            } 
             else 
                 if ( this .jumpPhase == 1 && this .jumpState == 0 && replayMode != 1)

                {

                     // After takeoff and until the flight starts, the run goes at top speed
                     // whatever the bar shows.
                     this .scrollX -= 15;

                     this .scrollY -= 10;

                     camX -= 12;

                     camY -= 8;

                } 
             // Band edges are exclusive, so a scrollX equal to -500, -2500, -4000 or -7000 keeps
             // the previous stage.
             if ( this .frame > 0 && this .scrollX > -500)

            {

                 this .altitudeStage = 1;

            } 
             else 
                 if ( this .scrollX < -500 && this .scrollX > -2500)

                {

                     this .altitudeStage = 2;

                } 
                 else 
                     if ( this .scrollX < -2500 && this .scrollX > -4000)

                    {

                         this .altitudeStage = 3;

                    } 
                     else 
                         if ( this .scrollX < -4000 && this .scrollX > -7000)

                        {

                             this .altitudeStage = 4;

                        } 
                         else 
                             if ( this .scrollX < -7000)

                            {

                                 this .altitudeStage = 5;

                            }

             // A tree whose screen x (tree1AX + camX) falls below -75 gets world coordinates that
             // put it at screen (166, 136). Example: camX -300 and tree1AX 220 give screen x -80,
             // so tree1AX becomes 466 and the tree reappears at x 166.
             if ( this .tree1AX + camX < -75)

            {

                 this .tree1AX = 166 - camX;

                 this .tree1AY = 136 - camY;

            } 
             if ( this .tree1BX + camX < -75)

            {

                 this .tree1BX = 166 - camX;

                 this .tree1BY = 136 - camY;

            } 
             if ( this .tree2AX + camX < -75)

            {

                 this .tree2AX = 166 - camX;

                 this .tree2AY = 136 - camY;

            } 
             if ( this .tree2BX + camX < -75)

            {

                 this .tree2BX = 166 - camX;

                 this .tree2BY = 136 - camY;

            } 
             // Pillars use the foreground scroll, so their world x becomes 176 - scrollX, which
             // puts them at screen x 176.
             if ( this .pillar1X + scrollX < -24)

            {

                 this .pillar1X = 176 - scrollX;

                 this .pillar1Y = 172 - scrollY;

            } 
             if ( this .pillar2X + scrollX < -24)

            {

                 this .pillar2X = 176 - scrollX;

                 this .pillar2Y = 172 - scrollY;

            } 
             if ( this .pillar3X + scrollX < -24)

            {

                 this .pillar3X = 176 - scrollX;

                 this .pillar3Y = 172 - scrollY;

            } 
             if ( this .pillar4X + scrollX < -24)

            {

                 this .pillar4X = 176 - scrollX;

                 this .pillar4Y = 172 - scrollY;

            } 
             // Drifts respawn at screen (176, 200) by the same rule, with -81 as the limit.
             if ( this .snow1X + scrollX < -81)

            {

                 this .snow1X = 176 - scrollX;

                 this .snow1Y = 200 - scrollY;

            } 
             if ( this .snow2X + scrollX < -81)

            {

                 this .snow2X = 176 - scrollX;

                 this .snow2Y = 200 - scrollY;

            } 
             if ( this .snow3X + scrollX < -81)

            {

                 this .snow3X = 176 - scrollX;

                 this .snow3Y = 200 - scrollY;

            } 
             if ( this .snow4X + scrollX < -81)

            {

                 this .snow4X = 176 - scrollX;

                 this .snow4Y = 200 - scrollY;

            } 
             // A replay scrolls at a fixed 12/8 for 200 ticks. replayJumpState picks the lean
             // animation: 1 leans in steps of 10 up to 60, 3 unwinds in steps of 5, and 2 unwinds
             // only bodyLean, one step per tick.
             if ( this .replayMode == 1 && this .replayTick < 200)

            {

                 this .scrollX -= 12;

                 this .scrollY -= 8;

                 camX -= 9;

                 camY -= 6;

                 if ( this .replayJumpState == 1) 
                {

                     if ( this .bodyLean < 60)

                    {

                         this .bodyOffsetX -= 10;

                         this .bodyLean += 10;

                    }

                } 
                 else 
                     if ( this .replayJumpState == 3) 
                    {

                         if ( this .bodyLean > 0)

                        {

                             this .bodyOffsetX += 5;

                             this .bodyLean -= 5;

                        }

                    } 
                     else 
                         if ( this .replayJumpState == 2) 
                        {

                             if ( this .bodyLean > 0)

                            {

                                 this .bodyLean--;

                            }

                        }

            } 
             else 
                 if ( this .replayMode != 1)

                {

                     // Live flight scrolls 12/8 like the replay. jumpState 1 leans from (-10, 10)
                     // to (-60, 60) in five frames; jumpState 2 moves both back by 1 per frame,
                     // taking 60 frames to reach (0, 0); jumpState 3 moves by 5, taking 12.
                     // Nothing here moves once the result screen is open.
                     if ( this .jumpState == 1 && resultScreen == 0)

                    {

                         this .scrollX -= 12;

                         this .scrollY -= 8;

                         camX -= 9;

                         camY -= 6;

                         if ( this .bodyLean < 60)

                        {

                             this .bodyOffsetX -= 10;

                             this .bodyLean += 10;

                        }

                    } 
                     else 
                         if ( this .jumpState == 2 && resultScreen == 0)

                        {

                             this .scrollX -= 12;

                             this .scrollY -= 8;

                             camX -= 9;

                             camY -= 6;

                             if ( this .bodyLean > 0)

                            {

                                 this .bodyOffsetX++;

                                 this .bodyLean--;

                            }

                        } 
                         else 
                             if ( this .jumpState == 3 && resultScreen == 0)

                            {

                                 this .scrollX -= 12;

                                 this .scrollY -= 8;

                                 camX -= 9;

                                 camY -= 6;

                                 if ( this .bodyLean > 0)

                                {

                                     this .bodyOffsetX += 5;

                                     this .bodyLean -= 5;

                                }

                            }

                } 
             // Backdrop layers are drawn first and never scroll.
             g.drawImage( this .skyImage, this .skyX, this .skyY, 20); 

             g.drawImage( this .mountainImage, this .mountainX, this .mountainY, 20); 

             // The coach shows coachImages[1] for frames 21 to 42, [2] for 43 to 45 and [3] for 46
             // to 89.
             if ( this .frame > 20 && this .frame < 90)

            {

                 if ( this .frame <= 42) 
                {

                     g.drawImage( this .coachImages[1], this .coachX, this .coachY, 20);

                } 
                 else 
                     if ( this .frame <= 45) 
                    {

                         g.drawImage( this .coachImages[2], this .coachX, this .coachY, 20);

                    } 
                     else 
                     {

                         g.drawImage( this .coachImages[3], this .coachX, this .coachY, 20);

                    }

            } 
             // Here && binds tighter than ||, so the unshifted scenery is drawn whenever jumpState
             // is 0, and also in a replay whose replayJumpState is 0.
             if ( this .jumpState == 0 || this .replayJumpState == 0 && replayMode == 1) 
            {

                 g.drawImage( this .treeImage2, this .tree2AX + camX, this .tree2AY + camY, 20);

                 g.drawImage( this .treeImage2, this .tree2BX + camX, this .tree2BY + camY, 20);

                 g.drawImage( this .treeImage1, this .tree1AX + camX, this .tree1AY + camY, 20);

                 g.drawImage( this .treeImage1, this .tree1BX + camX, this .tree1BY + camY, 20);

                 g.drawImage( this .pillarImage, this .pillar1X + this .scrollX, this .pillar1Y + this .scrollY, 20);

                 g.drawImage( this .pillarImage, this .pillar2X + this .scrollX, this .pillar2Y + this .scrollY, 20);

                 g.drawImage( this .pillarImage, this .pillar3X + this .scrollX, this .pillar3Y + this .scrollY, 20);

                 g.drawImage( this .pillarImage, this .pillar4X + this .scrollX, this .pillar4Y + this .scrollY, 20);

                 g.drawImage( this .triangleImage, this .triangleX, this .triangleY, 20);

                 g.setColor(255, 255, 255); 

                 // jumpY follows scrollY while the ramp end's screen x (scrollX + runwayLength) is
                 // above 176, which holds the landing patch at y 248; after that jumpY stops and
                 // the patch rises with the scroll. Example: jumpY held at -2000 and scrollY -2100
                 // draw the patch at y 148. In a replay past tick 95 jumpY follows again.
                 if ( this .scrollX + this .runwayLength > 176 || replayMode == 1 && replayTick > 95)

                {

                     jumpY = this .scrollY;

                } 
                 // Clears an 81 by 109 area in white starting 70 px past the ramp end, then draws
                 // the landing snow patch 15 px further in.
                 g.fillRect( this .scrollX + this .runwayLength + 70, this .scrollY - jumpY + 198 + 50, 81, 109);

                 g.drawImage( this .snowImage1, this .scrollX + this .runwayLength + 85, this .scrollY - jumpY + 198 + 50, 20);

                 g.drawImage( this .snowDriftImage, this .snow1X + scrollX, this .snow1Y + scrollY, 20);

                 g.drawImage( this .snowDriftImage, this .snow2X + scrollX, this .snow2Y + scrollY, 20);

                 g.drawImage( this .snowDriftImage, this .snow3X + scrollX, this .snow3Y + scrollY, 20);

                 g.drawImage( this .snowDriftImage, this .snow4X + scrollX, this .snow4Y + scrollY, 20);

            } 
             else 
                 if ( this .jumpState == 1 || this .jumpState == 2 || this .jumpState == 3 || (this .replayJumpState == 1 || this .replayJumpState == 2 || this .replayJumpState == 3) && replayMode == 1)

                {

                     // In flight every scenery layer, the triangle included, gets bodyOffsetX and
                     // bodyLean on top of its scroll; the landing patch is not drawn in this
                     // branch.
                     g.drawImage( this .treeImage2, this .tree2AX + camX + bodyOffsetX, this .tree2AY + camY + bodyLean, 20);

                     g.drawImage( this .treeImage2, this .tree2BX + camX + bodyOffsetX, this .tree2BY + camY + bodyLean, 20);

                     g.drawImage( this .treeImage1, this .tree1AX + camX + bodyOffsetX, this .tree1AY + camY + bodyLean, 20);

                     g.drawImage( this .treeImage1, this .tree1BX + camX + bodyOffsetX, this .tree1BY + camY + bodyLean, 20);

                     g.drawImage( this .pillarImage, this .pillar1X + this .scrollX + bodyOffsetX, this .pillar1Y + this .scrollY + bodyLean, 20);

                     g.drawImage( this .pillarImage, this .pillar2X + this .scrollX + bodyOffsetX, this .pillar2Y + this .scrollY + bodyLean, 20);

                     g.drawImage( this .pillarImage, this .pillar3X + this .scrollX + bodyOffsetX, this .pillar3Y + this .scrollY + bodyLean, 20);

                     g.drawImage( this .pillarImage, this .pillar4X + this .scrollX + bodyOffsetX, this .pillar4Y + this .scrollY + bodyLean, 20);

                     g.drawImage( this .triangleImage, this .triangleX + bodyOffsetX, this .triangleY + bodyLean, 20);

                     g.drawImage( this .snowDriftImage, this .snow1X + scrollX + bodyOffsetX, this .snow1Y + scrollY + bodyLean, 20);

                     g.drawImage( this .snowDriftImage, this .snow2X + scrollX + bodyOffsetX, this .snow2Y + scrollY + bodyLean, 20);

                     g.drawImage( this .snowDriftImage, this .snow3X + scrollX + bodyOffsetX, this .snow3Y + scrollY + bodyLean, 20);

                     g.drawImage( this .snowDriftImage, this .snow4X + scrollX + bodyOffsetX, this .snow4Y + scrollY + bodyLean, 20);

                } 
             if ( this .frame < 50)

            {

                 // Before frame 50 the skier stands still; the last else below draws the running
                 // sprite for the rest of the run-up.
                 g.drawImage( this .manImages[1], this .manX, this .manY, 20);

            } 
             else 
                 if ( this .scrollX <= - this .runwayLength && (this .replayTick > 100 || replayMode != 1))

                {

                     // Reaching the ramp end after takeoff starts the flight with jumpState 1 and
                     // judging on. This repeats each frame until drawJudging moves jumpState to 2
                     // or paint moves it to 3, after which the guard keeps it from going back to
                     // 1.
                     if ( this .scrollX <= - this .runwayLength && this .jumpPhase == 1 && this .jumpState != 3 && this .jumpState != 2 && replayMode != 1)

                    {

                         this .jumpState = 1;

                         this .judgingActive = 1;

                         // After four or more misses, the skier wobbles: frames 1–2, 3–4 and 5–6
                         // of missFrames show wobble images 1, 2 and 3. At 7, wobbleDone ends the
                         // wobble until the next miss resets both counters in keyPressed.
                         if ( this .misses >= 4 && this .wobbleDone == 0)

                        {

                             this .missFrames++;

                             if ( this .missFrames <= 2) 
                            {

                                 g.drawImage( this .wobbleImages[1], this .wobbleX, this .wobbleY - 1, 20);

                            } 
                             else 
                                 if ( this .missFrames <= 4) 
                                {

                                     g.drawImage( this .wobbleImages[2], this .wobbleX, this .wobbleY - 1, 20);

                                } 
                                 else 
                                     if ( this .missFrames <= 6) 
                                    {

                                         g.drawImage( this .wobbleImages[3], this .wobbleX, this .wobbleY - 1, 20);

                                    } 
                                     else 
                                         if ( this .missFrames == 7)

                                        {

                                             this .wobbleDone = 1;

                                        }

                        } 
                         else 
                         {

                             // Without a running wobble the skier holds the flight sprite, shifted
                             // by (-2, +4).
                             g.drawImage( this .manImages[3], this .man3X - 2, this .man3Y + 4, 20);

                        }

                    } 
                     else 
                         if ( this .jumpState == 2 && this .bodyLean > 0 && replayMode != 1 || (this .cleanLanding == 5 || this .landingFall == 4) && replayMode == 1 && this .replayTick < 160)

                        {

                             // While the landing lean unwinds (bodyLean above 0) the flight sprite
                             // stays; in a replay of either landing it stays until replayTick 160.
                             g.drawImage( this .manImages[3], this .man3X - 2, this .man3Y + 4, 20);

                        } 
                         else 
                             if ( this .jumpState == 2 && this .bodyLean < 1 && this .landingFlag == 1 && replayMode != 1 || (this .cleanLanding == 5 || this .landingFall == 4) && replayMode == 1 && this .replayTick > 160)

                            {

                                 // Once the lean is 0 on a clean landing, the landed sprite shows.
                                 // In a replay, a clean landing shows it after tick 160; a fall
                                 // shows it for ticks 161 to 179 and at 180 resets pose so the
                                 // land fall animation starts at frame 0.
                                 if ( this .replayMode != 1) 
                                {

                                     g.drawImage( this .manImages[4], this .man4X, this .man4Y, 20);

                                } 
                                 else 
                                     if ( this .replayMode == 1) 
                                    {

                                         if ( this .cleanLanding == 5) 
                                        {

                                             g.drawImage( this .manImages[4], this .man4X, this .man4Y, 20);

                                        } 
                                         else 
                                             if ( this .landingFall == 4 && this .replayTick < 180) 
                                            {

                                                 g.drawImage( this .manImages[4], this .man4X, this .man4Y, 20);

                                            } 
                                             else 
                                                 if ( this .landingFall == 4 && this .replayTick == 180) 
                                                {

                                                     this .pose = 0;

                                                }

                                    }

                            }

                } 
                 else 
                {

                     // Running sprite during the run-up, and in a replay through tick 100.
                     g.drawImage( this .manImages[2], this .man2X, this .man2Y, 20);

                }     
             if ( this .jumpPhase == 0)

            {

                 // Power drains 3 every fifth frame while it is above 0 and the ramp end has not
                 // been passed. Between them the two conditions cover every pressedKey value, so
                 // the drain does not depend on the last key. Example: with no presses, power 30
                 // falls to 0 in 50 frames.
                 if ( this .power > 0 && this .scrollX >= - this .runwayLength) 
                {

                     if ( this .frame % 5 == 0 && this .pressedKey != 4)

                    {

                         this .power -= 3;

                    } 
                     else 
                         if ( this .frame % 5 == 0 && this .pressedKey != 6)

                        {

                             this .power -= 3;

                        }

                } 
                 // Each swap between keys 4 and 6 adds 3, at most once per frame, because
                 // keyToggle must flip before a key counts again; pressing 4 twice adds 3 only
                 // once. Leaving out the drain, 33 swaps take power from 0 to 99.
                 if ( this .power <= this .powerTarget && this .frame >= 50 && this .scrollX >= - this .runwayLength)

                {

                     if ( this .pressedKey == 4 && this .keyToggle == 0)

                    {

                         this .power += 3;

                         this .keyToggle = 1;

                    } 
                     if ( this .pressedKey == 6 && this .keyToggle == 1)

                    {

                         this .power += 3;

                         this .keyToggle = 0;

                    } 
                     // Reaching powerTarget (99) is takeoff. jumpPhase 1 switches the run-up to
                     // full speed, and resultScore 30 marks the attempt as scoreable.
                     if ( this .power >= this .powerTarget)

                    {

                         this .jumpPhase = 1;

                         resultScore = 30;

                    }

                }

            } 
             else 
                 if ( this .jumpPhase == 1)

                {

                     g.setColor(255, 0, 0);

                     if ( this .redTimer < 75)

                    {

                         this .redTimer++;

                    }

                } 
             // The HUD bar stays hidden until after takeoff past scrollX -2500, then slides down 1
             // px per frame; textY 26, barY 0 and jumpMeterY 27 are its rest stops.
             if ( this .scrollX > -2500)

            {

                 this .textY = 0;

                 this .barY = -26;

                 this .jumpMeterY = 1;

            } 
             else 
                 if ( this .jumpPhase != 1) 
                {

                     this .textY = 0;

                     this .barY = -26;

                     this .jumpMeterY = 1;

                } 
                 else 
                     if ( this .scrollX < -2500 && this .jumpPhase == 1)

                    {

                         this .textY++;

                         this .barY++;

                         this .jumpMeterY++;

                        if ( this .textY > 26)

                        {

                             this .textY = 26;

                        } 
                        if ( this .barY > 0)

                        {

                             this .barY = 0;

                        } 
                        if ( this .jumpMeterY > 27)

                        {

                             this .jumpMeterY = 27;

                        } 
                    } 
             g.drawImage( this .textBarImage, this .barX, this .barY, 20);

             g.drawImage( this .textUnitImage, this .textX, this .textY, 20);

             // The clip shows a 165 by 14 window of the meter strip and is reset to the full
             // screen right after, so later drawing is not cut.
             if ( this .altitudeStage == 1) 
            {

                 g.setClip( this .jumpMeterX, this .jumpMeterY, 165, 14);

                 g.drawImage( this .jumpImages[1], this .jumpMeterX, this .jumpMeterY, 20);

                 g.setClip(0, 0, this .screenWidth, this .screenHeight);

            } 
             else 
                 if ( this .altitudeStage == 2) 
                {

                     g.setClip( this .jumpMeterX, this .jumpMeterY, 165, 14);

                     g.drawImage( this .jumpImages[2], this .jumpMeterX, this .jumpMeterY, 20);

                     g.setClip(0, 0, this .screenWidth, this .screenHeight);

                } 
                 else 
                     if ( this .altitudeStage == 3) 
                    {

                         g.setClip( this .jumpMeterX, this .jumpMeterY, 165, 14);

                         g.drawImage( this .jumpImages[3], this .jumpMeterX, this .jumpMeterY, 20);

                         g.setClip(0, 0, this .screenWidth, this .screenHeight);

                    } 
                     else 
                         if ( this .altitudeStage == 4) 
                        {

                             g.setClip( this .jumpMeterX, this .jumpMeterY, 165, 14);

                             g.drawImage( this .jumpImages[4], this .jumpMeterX, this .jumpMeterY, 20);

                             g.setClip(0, 0, this .screenWidth, this .screenHeight);

                        } 
                         else 
                             if ( this .altitudeStage == 5) 
                            {

                                 g.setClip( this .jumpMeterX, this .jumpMeterY, 165, 14);

                                 g.drawImage( this .jumpImages[5], this .jumpMeterX, this .jumpMeterY, 20);

                                 g.setClip(0, 0, this .screenWidth, this .screenHeight);

                            }

             // Air fall: pose steps every second frame through jumpFrameX/Y, using
             // airfallImages[pose + 1] for poses 0 to 3 and [4] after. Pose stops at 14, about 28
             // frames from 0, and that sets jumpEnded.
             if ( this .jumpState == 3 && this .jumpPhase == 1 || this .jumpState == 3 && this .jumpPhase == 0 && replayMode != 1 || replayMode == 1 && this .replayJumpState == 3)

            {

                 if ( this .pose <= 3) 
                {

                     g.drawImage( this .airfallImages[pose + 1], this .jumpFrameX[pose], this .jumpFrameY[pose], 20);

                } 
                 else 
                     if ( this .pose > 3) 
                    {

                         g.drawImage( this .airfallImages[4], this .jumpFrameX[pose], this .jumpFrameY[pose], 20);

                    } 
                 if ( this .frame % 2 == 0)

                {

                     this .pose++;

                     if ( this .pose >= 14)

                    {

                         this .pose = 14;

                    }

                } 
                 if ( this .pose == 14)

                {

                     this .jumpEnded = 1;

                }

            } 
             // The red bar's width is power in pixels, e.g. 60 px at power 60.
             g.drawImage( this .powerBarImage, 0, 197, 20); 

             g.setColor(255, 0, 0); 

             g.fillRect( this .powerBarX, this .powerBarY, this .power, this .powerBarHeight);

             // Crouch: reaching the ramp end without takeoff with power at most 69 keeps the skier
             // moving at 6/4 and plays the crouch frames from crouchX/Y, ending the jump when pose
             // hits 8. In a replay it runs after tick 100, where pose is reset to 0.
             if ( this .scrollX <= - this .runwayLength && this .jumpPhase == 0 && this .power <= this .powerTarget - 30 && this .resultScreen == 0 || replayMode == 1 && this .crouchFlag == 1 && this .replayTick > 100)

            {

                 if ( replayMode != 1) 
                {

                     this .scrollX -= 6;

                     this .scrollY -= 4;

                     camX -= 3;

                     camY -= 2;

                } 
                 if ( replayMode != 1)

                {

                     this .crouchFlag = 1;

                }

                // Same frame rule as the air fall: images 1 to 4 for poses 0 to 3, image 4 after.
                if ( this .pose <= 3) 
                {

                     g.drawImage( this .airfallImages[pose + 1], this .crouchX[pose], this .crouchY[pose], 20);

                } 
                 else 
                {

                     g.drawImage( this .airfallImages[4], this .crouchX[pose], this .crouchY[pose], 20);

                } 
                 if ( this .frame % 2 == 0)

                {

                     this .pose++;

                     if ( this .pose >= 8)

                    {

                         this .pose = 8;

                    }

                } 
                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                 if ( this .pose == 8)

                {

                     this .jumpEnded = 1;

                }

            } 
             else 
                 if ( this .scrollX <= - this .runwayLength && this .jumpPhase == 0 && this .power > this .powerTarget - 30 && this .power < this .powerTarget && replayMode != 1 || replayMode == 1 && this .airFallState == 3 && this .replayTick > 100)

                {

                     // Hover: ending the run-up with power above 69 and below 99 shows the flight
                     // sprite for 49 frames with jumpState 1, then sets jumpState 3 so the air
                     // fall above plays from the next frame. The replay mirrors this through
                     // replayJumpState and resets pose at hoverTicks 49.
                     if ( replayMode != 1) 
                    {

                         this .airFallState = 3;

                    } 
                     this .hoverTicks++;

                     if ( this .hoverTicks < 50)

                    {

                         g.drawImage( this .manImages[3], this .man3X - 2, this .man3Y + 4, 20);

                         this .jumpState = 1;

                         if ( replayMode == 1)

                        {

                             this .replayJumpState = 1;

                        } 
                         if ( this .hoverTicks == 49 && replayMode == 1)

                        {

                             this .pose = 0;

                        }

                    } 
                     else 
                    {

                         this .jumpState = 3;

                        if ( replayMode == 1)

                        {

                             this .replayJumpState = 3;

                        }

                    }

                } 
             // Land fall plays when drawJudging recorded a fall, or in a replay of one after tick
             // 180; frames come from landFrameX/Y and pose stops at 8, which ends the jump.
             // Exceptions while drawing are printed and the frame goes on.
             if ( this .landingFlag == 0 && replayMode != 1 || replayMode == 1 && this .landingFall == 4 && this .replayTick > 180)

            {

                 try 
                {

                     if ( this .pose <= 3) 
                    {

                         g.drawImage( this .landfallImages[pose + 1], this .landFrameX[pose], this .landFrameY[pose], 20);

                    } 
                     else 
                         if ( this .pose > 3) 
                        {

                             g.drawImage( this .landfallImages[4], this .landFrameX[pose], this .landFrameY[pose], 20);

                        } 
                     if ( this .frame % 2 == 0)

                    {

                         this .pose++;

                         if ( this .pose > 8)

                        {

                             this .pose = 8;

                        }

                    }

                } 
                 catch (Exception e) 
                {

                     System.out.println( "aa " + e);

                } 
                 if ( this .pose == 8)

                {

                     this .jumpEnded = 1;

                }

            } 
             // The replay hint blinks on ticks where replayTick % 5 is 0 or replayTick % 6 is 1,
             // e.g. 200, 205, 210 and 211.
             if ( this .replayPrompt == 1 && (this .replayTick % 5 == 0 || this .replayTick % 6 == 1))

            {

                 g.drawImage( midlet.menuCanvas.hintImage, this .screenWidth / 2, this .screenHeight - 30, 17);

            } 
             // Live end: once jumpEnded, stop the sound, score once, then draw each end screen
             // whose flag is open, each over the one before.
             if ( this .replayMode != 1) 
            {

                 if ( this .jumpEnded == 1) 
                {

                     try 
                    {

                         midlet.introSound.stop(); 
                    } 
                     catch (Exception e) 
                    {

                         System.out.println( "Exception in Playing Intro Sound " + e);
                    } 
                     // The score is worked out once per attempt. resultTaken blocks a repeat, and
                     // resultScore is nonzero only after the power reached powerTarget and set it
                     // to 30. So a run that never took off draws the score box without a fresh
                     // calculation.
                     if (this .resultTaken == 0 && resultScore != 0)

                    {

                         this .resultTaken = 1;

                         // Example: 40 meters gives 60 + 80 = 140 length points.
                         this .lengthPoints = 60 + 2 * distanceMeters;

                        // Style depends only on hits made after distanceMeters stopped updating:
                        // fewer than 7 gives 0, then 7, 8, 9 and 10 give 45, 51, 57 and 60. More
                        // than 10 matches no case and leaves stylePoints as it was, 0 after
                        // resetGame.
                        if (this .judgeHits - distanceMeters < 7)

                            {

                                 this .stylePoints = 0;

                            } 
                             else 
                                 if (this .judgeHits - distanceMeters == 7)

                                {

                                     this .stylePoints = 45;

                                } 
                                 else 
                                     if (this .judgeHits - distanceMeters == 8)

                                    {

                                         this .stylePoints = 51;

                                    } 
                                     else 
                                         if (this .judgeHits - distanceMeters == 9)

                                        {

                                             this .stylePoints = 57;

                                        } 
                                         else 
                                             if (this .judgeHits - distanceMeters == 10)

                                            {

                                                 this .stylePoints = 60;

                                            }

                        // The base mark is stylePoints / 3 (15, 17, 19 or 20), and styleChoice
                        // picks two judges to lower, one by 1 to 2 and one by 1 to 3. The three
                        // judges left at the base add up to stylePoints, e.g. 3 × 17 = 51, and
                        // drawJudgeBoard crosses out the two lowered ones, so both methods must
                        // name the same judges for each styleChoice.
                        if (this .stylePoints == 0)

                        {

                             this .judge1 = 0;

                             this .judge2 = 0;

                             this .judge3 = 0;

                             this .judge4 = 0;

                             this .judge5 = 0;

                        } 
                         else 
                        {

                             // nextInt() % 5 lies in -4 to 4, so Math.abs gives 0 to 4, one case
                             // each.
                             styleChoice = Math.abs(random.nextInt() % 5);

                            if ( this .styleChoice == 0)

                            {

                                 this .judge1 = this .stylePoints / 3;

                                 this .judge4 = this .judge1;

                                 this .judge2 = this .judge1;

                                 this .judge3 = this .judge1 - ((Math.abs(random.nextInt() % 2)) + 1);

                                 this .judge5 = this .judge1 - ((Math.abs(random.nextInt() % 3)) + 1);

                            } 
                             else 
                                 if (this .styleChoice == 1)

                                {

                                     this .judge1 = this .stylePoints / 3;

                                     this .judge4 = this .judge1;

                                     this .judge3 = this .judge1;

                                     this .judge2 = this .judge1 - ((Math.abs(random.nextInt() % 2)) + 1);

                                     this .judge5 = this .judge1 - ((Math.abs(random.nextInt() % 3)) + 1);

                                } 
                                 else 
                                     if (this .styleChoice == 2)

                                    {

                                         this .judge1 = this .stylePoints / 3;

                                         this .judge5 = this .judge1;

                                         this .judge4 = this .judge1;

                                         this .judge2 = this .judge1;

                                         this .judge1 = this .judge2 - ((Math.abs(random.nextInt() % 2)) + 1);

                                         this .judge3 = this .judge2 - ((Math.abs(random.nextInt() % 3)) + 1);

                                    } 
                                     else 
                                         if (this .styleChoice == 3)

                                        {

                                             this .judge1 = this .stylePoints / 3;

                                             this .judge4 = this .judge1;

                                             this .judge3 = this .judge1;

                                             this .judge2 = this .judge1;

                                             this .judge1 = this .judge2 - ((Math.abs(random.nextInt() % 2)) + 1);

                                             this .judge5 = this .judge2 - ((Math.abs(random.nextInt() % 3)) + 1);

                                        } 
                                         else 
                                             if (this .styleChoice == 4)

                                            {

                                                 this .judge1 = this .stylePoints / 3;

                                                 this .judge5 = this .judge1;

                                                 this .judge4 = this .judge1;

                                                 this .judge3 = this .judge1;

                                                 this .judge1 = this .judge3 - ((Math.abs(random.nextInt() % 2)) + 1);

                                                 this .judge2 = this .judge3 - ((Math.abs(random.nextInt() % 3)) + 1);

                                            }

                        } 
                        // resultScore is reused to hold the total, and submitScore compares it
                        // against the high-score table. It must stay nonzero after the first pass,
                        // or the guard above would be false on later frames anyway.
                        this .resultScore = this .totalScore = this .lengthPoints + this .stylePoints;

                    } 
                     // Drawn on every end frame, under any result screens painted after it.
                     drawScoreBox(g);

                } 
                 if ( this .resultScreen == 1)

                {

                     // From the fourth result screen on, the trial text takes the judge board's
                     // place and the hint waits for fire, which keyPressed turns into submitScore.
                     if ( this .menuCount >= 4) 
                    {

                         g.setColor(0, 0, 255);

                         g.drawImage( midlet.menuCanvas.panelImage, this .scoreBoxX, this .scoreBoxY, 20);

                         g.setColor(0, 0, 255);

                         g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                         g.drawString( "Now that you have", this .screenWidth / 2, 45, 17);

                         g.drawString( "played the trial", this .screenWidth / 2, 60, 17);

                         g.drawString( "version of the game,", this .screenWidth / 2, 75, 17);

                         g.drawString( "download the full", this .screenWidth / 2, 90, 17);

                         g.drawString( "version from Funport", this .screenWidth / 2, 105, 17);

                         g.drawString( "games wap site.", this .screenWidth / 2, 120, 17);

                         g.drawImage( midlet.menuCanvas.hintImage, this .screenWidth / 2, 193, 17);

                    } 
                     else 
                    {

                         try 
                        {

                             midlet.introSound.stop(); 
                        } 
                         catch (Exception e) 
                        {

                             System.out.println( "Exception in Playing Intro Sound " + e);
                         } 
                         // judgeBoard is set here, during paint, so the fire press that opened the
                         // result screen does not also open the summary.
                         this .judgeBoard = 1;

                         drawJudgeBoard(g);

                    }

                } 
                 if ( this .summaryOpen == 1)

                {

                     // Same pattern: judgeBoardAck is set only once the summary has been drawn.
                     this .judgeBoardAck = 1;

                     drawSummary(g);

                } 
                 // Replay menu: key 0 replays, key 1 resets for a new attempt.
                 if ( this .replayMenu == 1)

                {

                     drawReplayMenu(g);

                }

            } 
             else 
                 if (this .replayMode == 1 && this .endHandled == 0)

                {

                     // First replay frame: reset the replay stage and pick the start. An air fall
                     // restores the takeoff lean (-10, 10); either landing moves replayTick to 105
                     // and starts leaned at (0, 60) in stage 2, so only the unwind is replayed.
                     this .endHandled = 1;

                     this .hoverTicks = 0;

                     this .replayJumpState = 0;

                     if (this .airFallState == 3)

                    {

                         this .bodyOffsetX = -10;

                         this .bodyLean = 10;

                    } 
                     else 
                         if (this .landingOutcome == 1 && this .cleanLanding == 5)

                        {

                             this .replayTick = 105;

                             this .replayJumpState = 2;

                             this .bodyOffsetX = 0;

                             this .bodyLean = 60;

                        } 
                         else 
                             if (this .landingOutcome == 0 && this .landingFall == 4)

                            {

                                 this .replayTick = 105;

                                 this .replayJumpState = 2;

                                 this .bodyOffsetX = 0;

                                 this .bodyLean = 60;

                            }

                } 
             // The replay counter advances once per replay frame, after every tick check above it.
             if ( this .replayMode == 1)

            {

                 this .replayTick++;

                 g.drawImage( midlet.menuCanvas.frameImage, 30, 42, 20);

                 g.setColor(0, 0, 255);

                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                 // REPLAY and its red dot blink on two of every four frames until the prompt, then
                 // stay on.
                 if ( (this .frame % 4 == 0 || this .frame % 4 == 1) && this .replayPrompt != 1)

                {

                     g.drawString( " REPLAY ", this .screenWidth / 2, 48, 17);

                     g.setColor(255, 0, 0);

                     g.fillArc( this .screenWidth / 2 + 30, 48, 10, 10, 0, 360);

                } 
                 else 
                     if ( this .replayPrompt == 1)

                    {

                         g.setColor(0, 0, 255);

                         g.drawString( " REPLAY ", this .screenWidth / 2, 48, 17);

                         g.setColor(255, 0, 0);

                         g.fillArc( this .screenWidth / 2 + 30, 48, 10, 10, 0, 360);

                    } 
                 // The crouch replay restarts its animation at tick 100.
                 if ( this .crouchFlag == 1 && this .replayTick == 100)

                {

                     this .pose = 0;

                } 
                 // At tick 200 the replay scrolling stops and the fire key can submit the score.
                 if ( this .replayTick == 200)

                {

                     this .replayPrompt = 1;

                }

            } 
             if ( this .judgingActive == 1 && this .resultScreen == 0)

            {

                 // airTicks counts each flight frame until the result screen opens.
                 this .airTicks++;

                 // In the air (jumpState 0 or 1) and within airLimit, judging runs every frame and
                 // distanceMeters keeps pace with judgeHits, so it stops changing when the landing
                 // begins.
                 if (this .airTicks <= this .airLimit && this .jumpState != 2 && this .jumpState != 3) 
                {

                     drawJudging(g);

                     this .distanceMeters = this .judgeHits;

                } 
                 else 
                     if ( this .jumpState == 2)

                    {

                         // During the landing judgeStep rises every 15 frames; from the third step
                         // one reveal runs per frame until maxReveal, and keys still score hits
                         // during these reveals.
                         if ( this .frame % 15 == 0)

                        {

                             this .judgeStep += 1;

                        } 
                        if ( this .judgeStep > 2 && judgeRevealed < this .maxReveal) 
                        {

                             this .judgeRevealed += 1;

                             drawJudging(g);

                        }

                    } 
                 // Thirty or fewer hits by the time judgeSet passes 3 turns the flight into an air
                 // fall, and the replay is flagged through airFallState 3.
                 if (this .judgeHits <= 30 && this .judgeSet > 3)

                {

                     g.setColor(255, 0, 0);

                     this .judgeIndex = 0;

                     this .jumpState = 3;

                     this .airFallState = 3;

                     this .cleanLanding = 0;

                } 
            } 
             // A clean landing ends on the first frame divisible by 20 after all 85 reveals.
             if (this .landingFlag == 1 && this .judgeRevealed >= this .maxReveal && this .frame % 20 == 0)

            {

                 this .jumpEnded = 1;

            } 
             // Restores the full clip before the next frame.
             g.setClip(0, 0, this .screenWidth, this .screenHeight);

        } 
         else 
             if ( this .inIntro)

            {

                 // DirectGraphics is used only to draw the mirrored next arrow.
                 DirectGraphics dg = DirectUtils.getDirectGraphics(g);

                 // Sliding overshoots by one step at each end: going left, the map stops at -176
                 // and the panel at -4; going right, the map stops at 4 and the panel at 180.
                 if ( this .slideDirection == 1) 
                {

                     if ( this .mapX > -176)

                    {

                         this .mapX -= 4;

                    } 
                     if ( this .panelX >= 0)

                    {

                         this .panelX -= 4;

                    }

                } 
                 else 
                     if ( this .slideDirection == 2) 
                    {

                         if ( this .mapX <= 0)

                        {

                             this .mapX += 4;

                        } 
                         if ( this .panelX <= 176)

                        {

                             this .panelX += 4;

                        }

                    } 
                 // Leaving the intro takes effect next frame; this frame is still drawn as intro.
                 if ( this .introDone == 1)

                {

                     this .inIntro = false;

                } 
                 g.drawImage( this .skiJumpMapImage, this .mapX, this .mapY, 20);

                 g.drawImage( midlet.menuCanvas.panelImage, this .panelX, this .panelY, 20); 

                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                 g.setColor(0, 0, 0);

                 // The rules text is clipped to a 130 px band from y 55.
                 g.setClip(0, 55, this .screenWidth, 130);

                for ( int idx = 0; idx < this .introLines.length; idx++)

                {

                     g.drawString( this .introLines[idx], this .panelX + this .screenWidth / 2, 55 + (idx * 15) + this .textScroll, 17);

                } 
                 // Scrolling runs only when the text reaches past screenHeight - 55, 2 px per
                 // frame while 2 or 8 is held. Up stops at textScroll 0; down stops once the text
                 // bottom reaches screenHeight - 55. Example: for a height of 208 the bottom 400 +
                 // textScroll must stay above 153, so textScroll goes down to -248.
                 if ( 55 + this .introLines.length * 15 > this .screenHeight - 55)

                {

                     if ( this .scrollInput == 1) 
                    {

                         if ( this .textScroll < 0)

                        {

                             this .textScroll += 2;

                        }

                    } 
                     else 
                         if ( this .scrollInput == 2 && 55 + this .introLines.length * 15 + textScroll > this .screenHeight - 55)

                        {

                             this .textScroll -= 2;

                        }

                } 
                 g.setClip(0, 0, this .screenWidth, this .screenHeight);

                 // The up and down arrows show when more text lies that way and blink off one
                 // frame in eight.
                 this .animTick++;

                 if ( 55 + this .introLines.length * 15 > this .screenHeight - 55)

                {

                     if ( this .textScroll < 0 && this .animTick % 8 != 0)

                    {

                         g.drawImage( midlet.menuCanvas.arrowUpImage, this .panelX + this .screenWidth / 2, 40, 17);

                    } 
                     if ( 55 + this .introLines.length * 15 + textScroll > this .screenHeight - 55 && this .animTick % 8 != 0)

                    {

                         g.drawImage( midlet.menuCanvas.arrowDownImage, this .panelX + this .screenWidth / 2, 200, 33);

                    }

                } 
                 // Next arrows: right-pointing while the panel can still move left, mirrored while
                 // it can move right. Each block draws when arrowTick is 0 or 10 and then steps
                 // it, so when both run in one frame the shared counter moves by two.
                 if ( this .panelX > 0)

                {

                     if ( this .arrowTick % 10 == 0)

                    {

                         g.drawImage( this .nextArrowImage, this .screenWidth - 15, this .screenHeight - 22, 20);

                    } 
                     this .arrowTick++;

                    if ( this .arrowTick > 10)

                    {

                         this .arrowTick = 0;

                    }

                } 
                 if ( this .panelX < 176)

                {

                     if ( this .arrowTick % 10 == 0)

                    {

                         dg.drawImage( this .nextArrowImage, 15, this .screenHeight - 22, 20, DirectGraphics.FLIP_HORIZONTAL);

                    } 
                     this .arrowTick++;

                    if ( this .arrowTick > 10)

                    {

                         this .arrowTick = 0;

                    }

                }

            } 
             else 
            {

                 // Paused: a white bar with PAUSED and a Continue label in the bottom-right
                 // corner.
                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                 g.setColor(255, 255, 255);

                 g.fillRoundRect(5, this .screenHeight / 2 - 10, this .screenWidth - 10, 20, 10, 10);

                 g.setColor(0, 0, 0);

                 g.drawString( "PAUSED", this .screenWidth / 2, this .screenHeight / 2 - 5, 17);

                 g.drawString( "Continue", this .screenWidth, this .screenHeight, Graphics.RIGHT | Graphics.BOTTOM);

            } 
    } 
     /**
      * Shows the current row and advances judging; each call is one tick. Ticks 2, 4, 6 and 8 show
      * the row plainly while other ticks up to 10 show nothing, so a new row flashes in; from tick
      * 11 keyed digits (count < judgeIndex) are highlighted, and keyPressed only accepts keys from
      * then.
      */
     public final void drawJudging(Graphics g) { 
        this .judgeTick++;
        if ( this .judgeTick % 2 == 0 && this .judgeTick < 10) 
        {

             int count = 0;

            int xPos = 0;

            while ( count < 10) 
            {

                if ( this .judgeTick % 2 == 0 && this .judgeTick < 10) 
                {

                     // Digits sit 15 px apart from x 18, so ten digits span x 18 to 153.
                     TextRenderer.drawText(g, "" + scoreCards[this .judgeSet][count],

                            xPos + 18, 10, 20, 0, TextRenderer.normalStyle);
                }
                count++;
                xPos += 15;
            } 
        } 
         else 
             if ( this .judgeTick > 10)

            {

                 int count = 0;

                 int xPos = 0;

                while ( count < 10) 
                {
                    if ( count < this .judgeIndex) 
                    {

                         TextRenderer.drawText(g, "" + scoreCards[this .judgeSet][count], xPos + 18, 10, 20, 0, TextRenderer.highlightStyle);

                    } 
                     else 
                     {

                         TextRenderer.drawText(g, "" + scoreCards[this .judgeSet][count], xPos + 18, 10, 20, 0, TextRenderer.normalStyle);

                    }

                    count++;
                    xPos += 15;
                } 
            } 
        // A new row starts whenever airTicks is a multiple of 85, e.g. 85, 170, 255 and 340;
        // judgeIndex and judgeTick go back to 0, so unkeyed digits of the old row are dropped and
        // the next row flashes in.
        if ( this .judgeIndex > 10 || this .airTicks % this .maxReveal == 0)

        {

             this .judgeIndex = 0;

            this .judgeSet++;
            this .judgeTick = 0;
        } 
        // After the fourth row (judgeSet 4, reached at airTicks 340) more than 30 hits start the
        // landing and restart airTicks at 1, which also restarts the 85-tick row timer.
        if ( this .judgeHits > 30 && this .judgeSet > 3)

        {

             this .jumpState = 2;

            this .airTicks = 1;
        } 
        // This runs on every call, so the last call decides the landing. Fewer than 7 extra hits
        // after a full reveal means a fall on landing (landingFlag 0, landingFall 4); otherwise it is
        // a clean landing (cleanLanding 5). The replay reads cleanLanding and landingFall to pick its
        // sprites.
        if ( this .jumpState == 2 && this .judgeRevealed >= this .maxReveal && this .judgeHits - this .distanceMeters < 7)

        {

             this .landingFlag = 0;

            this .landingOutcome = 0;

            this .landingFall = 4;

            this .cleanLanding = 0;
        } else { 
             this .landingFlag = 1;

            this .landingOutcome = 1;

            this .cleanLanding = 5;

            this .landingFall = 0;
        } 
    } 
     /**
      * Slides the length panel down 8 px per call and clamps it at 0, e.g. 26 calls from -208.
      * readyToPress is set on every call, so fire can move on before the panel stops.
      */
     public final void drawScoreBox( Graphics g) { 
        if ( this .scoreBoxY < 0)

        {

             this .scoreBoxY += 8;
        } 
        if ( this .scoreBoxY > 0)

        {

             this .scoreBoxY = 0;
        } 
         this .readyToPress = 1;
        g.setColor(0, 0, 255);
        g.drawImage( midlet.menuCanvas.panelImage, this .scoreBoxX, this .scoreBoxY, 20);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        g.drawString( "Length of the Jump ", this .scoreBoxX + 20, this .scoreBoxY + 50, 20);

        g.drawString( "K point   =  60 points", this .scoreBoxX + 20, this .scoreBoxY + 80, 20);

        // The panel spells out the length formula with this attempt's numbers, e.g. 60+40* 2 and
        // then 140.
        g.drawString( "Distance = " + this .distanceMeters + " meters", this .scoreBoxX + 20, this .scoreBoxY + 100, 20);

        g.drawString( "Total      = K+Distance*2", this .scoreBoxX + 20, this .scoreBoxY + 120, 20);

        g.drawString( "             = 60+" + this .distanceMeters + "* 2", this .scoreBoxX + 20, this .scoreBoxY + 140, 20);

        g.drawString( "             = " + this .lengthPoints, this .scoreBoxX + 20, this .scoreBoxY + 160, 20);

        // The fire hint blinks once the panel rests, on every third frame.
        if ( this .scoreBoxY == 0 && this .frame % 3 == 0)

        {

             g.drawImage( midlet.menuCanvas.hintImage, this .scoreBoxX + 85, this .scoreBoxY + this.screenHeight - 25, 17);
        } 
    } 
     /**
      * Draws a fixed scene of five judges with their marks, with no scroll applied. Two crosses
      * appear only when stylePoints is nonzero, at the judges lowered for styleChoice.
      */
     public final void drawJudgeBoard( Graphics g) { 
        g.drawImage( this .skyImage, this .skyX, this .skyY, 20);
        g.drawImage( this .mountainImage, this .mountainX, this .mountainY, 20);
        g.drawImage( this .treeImage2, -41, 9, 20);
        g.drawImage( this .treeImage2, 125, 97, 20);
        g.drawImage( this .judgeBldgImage, 6, -14, 20);
        g.drawImage( this .judgeSnowImage, 2, -21, 20);
        g.drawImage( this .judgeSnowImage, 33, -1, 20);
        g.drawImage( this .judgeSnowImage, 63, 19, 20);
        g.drawImage( this .judgeSnowImage, 94, 38, 20);
        g.drawImage( this .judgeSnowImage, 130, 59, 20);
        g.drawImage( this .judgeImages[1], 11, 4, 20);
        g.drawImage( this .judgeImages[2], 39, 33, 20);
        g.drawImage( this .judgeImages[3], 67, 62, 20);
        g.drawImage( this .judgeImages[4], 96, 91, 20);
        g.drawImage( this .judgeImages[5], 124, 120, 20);
        g.drawImage( this .triangleImage, -6, 70, 20);
        g.setColor(255, 255, 255);
        // Each mark sits on one judge figure; these positions line up with the cross positions
        // below.
        g.drawString( "" + this .judge1, 25, 37, 17);
        g.drawString( "" + this .judge2, 53, 66, 17);
        g.drawString( "" + this .judge3, 81, 95, 17);
        g.drawString( "" + this .judge4, 110, 124, 17);
        g.drawString( "" + this .judge5, 140, 152, 17);
        if ( this .stylePoints != 0)

        {

             if ( this .styleChoice == 0)

            {

                 g.drawImage( this .crossImage, 71, 93, 20);

                 g.drawImage( this .crossImage, 129, 151, 20);

            } 
             else 
                 if ( this .styleChoice == 1) 
                {

                     g.drawImage( this .crossImage, 44, 65, 20);

                     g.drawImage( this .crossImage, 129, 151, 20);

                } 
                 else 
                     if ( this .styleChoice == 2) 
                    {

                         g.drawImage( this .crossImage, 15, 35, 20);

                         g.drawImage( this .crossImage, 71, 93, 20);

                    } 
                     else 
                         if ( this .styleChoice == 3) 
                        {

                             g.drawImage( this .crossImage, 15, 35, 20);

                             g.drawImage( this .crossImage, 129, 151, 20);

                        } 
                         else 
                             if ( this .styleChoice == 4) 
                            {

                                 g.drawImage( this .crossImage, 15, 35, 20);

                                 g.drawImage( this .crossImage, 44, 65, 20);

                            }

        } 
         g.setColor(0, 0, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString( "Style of", 10, this .screenHeight - 80, 20);

        g.drawString( "the Jump", 10, this .screenHeight - 65, 20);

        g.drawString( "Total   : " + this .stylePoints + " points",

                10, this .screenHeight - 33, 20);
        if ( this .frame % 3 == 0)

        {

             g.drawImage( midlet.menuCanvas.hintImage, this .screenWidth / 2, this .screenHeight - 10, 17);
        } 
    } 
     /**
      * Final panel with length, style and total; totalScore is lengthPoints + stylePoints as set
      * when scoring.
      */
     public final void drawSummary( Graphics g) { 
        g.setColor(0, 0, 255);
        g.drawImage( midlet.menuCanvas.panelImage, 0, 0, 20);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString( "Length    :  " + this .lengthPoints + " pts",

                20, 80, 20);
        g.drawString( "Style       :    " + this .stylePoints + " pts",

                20, 100, 20);
        g.drawString( "--------------------", 18, 110, 20);
        g.drawString( "Total       :  " + this .totalScore + " pts", 20,

                120, 20);
    } 
     /**
      * The two options are labels only; keys 0 and 1 in keyPressed act on them while replayMenu is
      * 1.
      */
     public final void drawReplayMenu( Graphics g) { 
        g.drawImage( midlet.menuCanvas.panelImage, 0, 0, 20);

        g.drawImage( midlet.menuCanvas.frameImage, 30, 70, 20);

        g.drawImage( midlet.menuCanvas.frameImage, 30, 74 + 19, 20);

        g.setColor(0, 0, 255);

        TextRenderer.drawText(g, "Replay 0", 90, 76, 20, 0, TextRenderer.highlightStyle);

        TextRenderer.drawText(g, "Continue 1", 92, 99, 20, 0, TextRenderer.highlightStyle);
    } 
     /**
      * Puts the per-attempt fields back to their start, so the next paint begins a fresh run-up at
      * frame 0. menuCount, paused, the intro fields, pressedKey and keyToggle are kept, so pumping
      * resumes from the last toggle.
      */
     public final void resetGame() { 
        this .tree1AX = -21;

        this .tree1AY = 9;

        this .tree1BX = 99;

        this .tree1BY = 97;

        this .tree2AX = 45;

        this .tree2AY = 66;

        this .tree2BX = 165;

        this .tree2BY = 154;

        this .pillar1X = 0;

        this .pillar1Y = 56;

        this .pillar2X = 50;

        this .pillar2Y = this .pillar1Y + 30;

        this .pillar3X = 100;

        this .pillar3Y = this .pillar1Y + 60;

        this .pillar4X = 150;

        this .pillar4Y = this .pillar1Y + 90;

        this .snow1X = -8;

        this .snow1Y = 73;

        this .snow2X = 68;

        this .snow2Y = this .snow1Y + 50;

        this .snow3X = 133;

        this .snow3Y = this .snow1Y + 93;

        this .snow4X = 180;

        this .snow4Y = this .snow1Y + 122;

        this .manX = 65;

        this .manY = 86;

        this .man2X = 66;

        this .man2Y = 100;

        this .man3X = 59;

        this .man3Y = 78;

        this .man4X = 58;

        this .man4Y = 100;

        this .power = 0;

        this .runwayLength = 3000;

        this .bodyOffsetX = -10;

        this .bodyLean = 10;

        this .airLimit = 400;

        this .scrollX = 0;

        this .scrollY = 0;

        this .camX = 0;

        this .camY = 0;

        this .textX = 0;

        this .textY = 0;

        this .barX = 0;

        this .barY = -27;

        this .jumpMeterX = 6;

        this .jumpMeterY = 1;

        this .jumpPhase = 0;

        this .jumpState = 0;

        this .frame = 0;

        this .jumpY = 0;

        this .judgingActive = 0;

        this .redTimer = 0;

        this .airTicks = 0;

        this .judgeTick = 0;

        this .judgeStep = 0;

        this .judgeIndex = 0;

        this .judgeSet = 0;

        this .pose = 0;

        this .judgeHits = 0;

        this .distanceMeters = 0;

        this .judgeRevealed = 0;

        this .misses = 0;

        this .wobbleDone = 0;

        this .missFrames = 0;

        this .maxReveal = 85;

        this .landingFlag = 1;

        this .altitudeStage = 1;

        this .scoreBoxX = 0;

        // The score box goes back above the screen for its next slide-in.
        this .scoreBoxY = -screenHeight;

        this .jumpEnded = 0;

        this .readyToPress = 0;

        this .replayMenu = 0;

        this .resultScreen = 0;

        this .judgeBoardAck = 0;

        this .judgeBoard = 0;

        this .summaryOpen = 0;

        this .replayMode = 0;

        this .replayPrompt = 0;

        this .judge1 = 0;

        this .judge2 = 0;

        this .judge3 = 0;

        this .judge4 = 0;

        this .judge5 = 0;

        this .resultScore = 0;

        this .lengthPoints = 0;

        this .stylePoints = 0;

        this .totalScore = 0;

        this .replayJumpState = 0;

        this .landingOutcome = 1;

        this .endHandled = 0;

        this .replayTick = 0;

        this .crouchFlag = 0;

        this .airFallState = 0;

        this .cleanLanding = 0;

        this .landingFall = 0;

        this .hoverTicks = 0;

        // resultTaken 0 lets the next attempt be scored.
        this .resultTaken = 0;
    } 
     /**
      * Ends the game: after ScoreTable.update runs on its names and scores, a result that beats
      * none of the five stored scores leads to the menu in its "wannacompete" state, and otherwise
      * a new TopScoreForm is shown. Ties do not count: 110 against a lowest score of 110 goes to
      * the menu.
      */
     public final void submitScore() { 
        this .gameOver = 1;

        ScoreTable.update(ScoreTable.names, ScoreTable.scores);

        if (this .resultScore <= ScoreTable.scores[0] && this .resultScore <= ScoreTable.scores[1] && this .resultScore <= ScoreTable.scores[2] && this .resultScore <= ScoreTable.scores[3] && this .resultScore <= ScoreTable.scores[4])

        {

             midlet.menuCanvas.state = "wannacompete";

            midlet.display.setCurrent(midlet.menuCanvas);
        } 
         else 
        {

             midlet.topScoreForm = new TopScoreForm(midlet);

             midlet.display.setCurrent(midlet.topScoreForm);
        } 
         // Result screens count from 0 again for the next game.
         this .menuCount = 0;
    } 
     /**
      * Only the intro scrolling depends on a key being held; the other keys act on the press.
      */
     public final void keyReleased( int key) { 
        this .scrollInput = 0;
    } 
     /**
      * Each digit case, and the codes sharing it, first runs the same judging check: in flight,
      * once the row is fully shown (judgeTick above 10) and fewer than ten digits are keyed, a key
      * equal to the next digit scores a hit and moves on, and any other digit counts a miss and
      * restarts the wobble. Each case then does its own menu or intro action.
      */
     public final void keyPressed( int keyCode) { 
        switch (keyCode) { 
        case -5:

        case Canvas.KEY_NUM5:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 5)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         // The menuCount check comes first, so on the fourth result screen fire submits instead of
         // opening the judge board.
         if ( this .resultScreen == 1 && this .menuCount == 4)

        {

             System.out.println( "fgsdgdsgsd  " + menuCount);
             submitScore();

        } 
         else 
             if ( this .readyToPress == 1 && this .resultScreen == 0)

            {

                 // Opens the result screen once the score box is up; menuCount counts these
                 // openings.
                 this .menuCount += 1;

                 this .resultScreen = 1;

                 this .readyToPress = 0;

                 System.out.println( "TTmenu  " + menuCount);
             } 
             // These flags are set by paint after the previous screen is drawn, so each fire press
             // opens one more screen.
             if ( this .judgeBoard == 1)

        {

             this .summaryOpen = 1;

        } 
         if ( this .judgeBoardAck == 1)

        {

             this .replayMenu = 1;

        } 
         // At the end of a replay fire submits the score.
         if ( this .replayMode == 1 && this .replayPrompt == 1)

        {

             submitScore();

        } 
         // Every fire press sets this; it only matters while the intro is showing.
         this .introDone = 1;

        break;

        case -3:

         // Sets the intro slide to the right.
         this .slideDirection = 2;

         // falls through: this key also pumps the run-up like key 4
        case Canvas.KEY_NUM4:

         // Records the key for the power pump in paint.
         this .pressedKey = 4;

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 4)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         break;

        case -4:

         // Sets the intro slide to the left.
         this .slideDirection = 1;

         // falls through: this key also pumps the run-up like key 6
        case Canvas.KEY_NUM6:

         this .pressedKey = 6;

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 6)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         break;

        case -1:

        case Canvas.KEY_NUM2:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 2)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         // In the intro, this key scrolls the rules text up until release.
         if ( this .inIntro)

        {

             this .scrollInput = 1;

        } 
         break;

        case -2:

        case Canvas.KEY_NUM8:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 8)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         if ( this .inIntro)

        {

             // In the intro, this key scrolls the rules text down until release.
             this .scrollInput = 2;

        } 
         break;

        case Canvas.KEY_NUM0:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 0)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         // From the replay menu, 0 starts the replay: clearing jumpEnded and resultScreen makes
         // paint leave the end screens and take the replay path.
         if ( this .replayMenu == 1)

        {

             this .replayMode = 1;

            this .jumpEnded = 0;

             this .resultScreen = 0;

             this .replayMenu = 0;

        } 
         break;

        case Canvas.KEY_NUM1:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 1)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         // From the replay menu, 1 starts a new attempt.
         if ( this .replayMenu == 1)

        {

             resetGame();

        } 
         break;

        case Canvas.KEY_NUM3:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 3)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         break;

        case Canvas.KEY_NUM7:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 7)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         break;

        case Canvas.KEY_NUM9:

         if ( this .judgingActive == 1 && this .judgeTick > 10 && this .judgeIndex <= 9)

        {

             if ( this .scoreCards[this .judgeSet][this .judgeIndex] == 9)

            {

                 this .judgeIndex += 1;

                 this .judgeHits += 1;

            } 
             else 
            {

                 this .misses += 1;

                 this .wobbleDone = 0;

                 this .missFrames = 0;

            }

        } 
         break;

        default:

        // left soft key opens the menu, right soft key toggles pause
        if (keyCode == -6) 
        {

            midlet.menuCanvas.selected = 0;

            midlet.menuCanvas.state = "submenu";

            midlet.display.setCurrent(midlet.menuCanvas);

        } 
         else 
            if (keyCode == -7) 
        {

            // Toggles pause; paint reads the flag on its next call.
            if ( this .paused)

            {

                 this .paused = false; 
            } 
             else 
                if (! this .paused)

                {

                    this .paused = true; 
                } 
        } 
        break;
        }
    }
}
