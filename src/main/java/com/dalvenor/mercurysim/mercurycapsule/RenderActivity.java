/*
 * Runs a flight simulation in a min3d renderer activity. Touch listeners and checkBTN mostly set
 * flags, and updateScene reads those flags on each call to move the world, the capsule and the
 * camera. Flight is shown by shifting the desert model vertically while the capsule stays put, and
 * phase changes fire when the desert's y reaches exact values. Flags chain the phases: launch
 * leads to space and separation, abort leads to escape and a parachute sink, and retro leads back
 * down to a parachute landing or an explosion. initScene must run before any update, since it
 * loads the models the other methods use.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalvenor.mercurysim.R;
import com.dalvenor.min3d.core.RendererActivity;

public class RenderActivity extends RendererActivity
{

	private ProgressDialog	dialog;
	/**
	 * Camera turn amounts from a finger drag. onTouchEvent writes them, updateScene uses each one
	 * once, and both sides lock on the activity.
	 */
	public float	touchTurn	= 0;
	public float	touchTurnUp	= 0;
	/**
	 * Last touch position, held at -1 while no finger is down.
	 */
	private float	xpos		= -1;
	private float	ypos		= -1;
	/**
	 * Background colour channels, each dimmed by one per update once the desert is below -1550.
	 */
	private int		Red			= 135;
	private int		Green		= 206;
	private int		Blue		= 235;
	/**
	 * Update counters: escapeTime limits the escape phase to 150 updates, and retroTime counts the
	 * first 100 updates of the retro burn.
	 */
	private int		escapeTime	= 0;
	private int		retroTime	= 0;
	private boolean	launch		= false;
	private boolean	abort		= false;
	private boolean parachute	= false;
	private boolean retro		= false;
	private boolean sink		= false;
	private boolean escape		= false;
	private boolean space		= false;
	private boolean seperate	= false;
	private boolean spaceControl	= false;
	private boolean inFlight	= false;
	private boolean landed		= false;
	private boolean blockLaunch	= false;
	private boolean paraActive	= false;
	private boolean abortSink	= false;
	private boolean exploded	= false;
	private boolean up			= false;
	private boolean down		= false;
	private boolean left		= false;
    private boolean right		= false;

	WorldScene		world		= new WorldScene();
	MercuryCapsule	capsule		= new MercuryCapsule();

	@Override
	protected void onCreateSetContentView() {
		super.onCreateSetContentView();
		this.setContentView( R.layout.cockpit );
		dialog = ProgressDialog.show( this, "Mercury Space Simulator", "loading...", true );


		LinearLayout ll = findViewById( R.id.scene2Holder );
		ll.addView( _glSurfaceView );

		Button UP = findViewById( R.id.upBTN );
		// While spaceControl is on, pressing sets the up flag, which updateScene acts on at every
		// update, and releasing clears it and stops the capsule effects. Returning true consumes
		// both events.
		UP.setOnTouchListener( new View.OnTouchListener() {
			public boolean onTouch( View v, MotionEvent event ) {
				switch( event.getAction() )
				{
					case MotionEvent.ACTION_DOWN:
						if( spaceControl == true ) {
							up = true;
						}
						return true;
					case MotionEvent.ACTION_UP:
						if( spaceControl == true ) {
							up = false;
							capsule.unsetEffects();
						}
						return true;
				}
				return false;
			}
		} );

		// The down, left and right buttons follow the same press-and-hold pattern.
		Button DOWN = findViewById( R.id.downBTN );
		DOWN.setOnTouchListener( new View.OnTouchListener() {
			public boolean onTouch( View v, MotionEvent event ) {
				switch( event.getAction() )
				{
					case MotionEvent.ACTION_DOWN:
						if( spaceControl == true  ) {
							down = true;
						}
						return true;
					case MotionEvent.ACTION_UP:
						if( spaceControl == true  ) {
							down = false;
							capsule.unsetEffects();
						}
						return true;
				}
				return false;
			}
		} );

		Button LEFT = findViewById( R.id.leftBTN );
		LEFT.setOnTouchListener( new View.OnTouchListener() {
			public boolean onTouch( View v, MotionEvent event ) {
				switch( event.getAction() )
				{
					case MotionEvent.ACTION_DOWN:
						if( spaceControl == true ) {
							left = true;
						}
						return true;
					case MotionEvent.ACTION_UP:
						if( spaceControl == true ) {
							left = false;
							capsule.unsetEffects();
						}
						return true;
				}
				return false;
			}
		} );

		Button RIGHT = findViewById( R.id.rightBTN );
		RIGHT.setOnTouchListener( new View.OnTouchListener() {
			public boolean onTouch( View v, MotionEvent event ) {
				switch( event.getAction() )
				{
					case MotionEvent.ACTION_DOWN:
						if( spaceControl == true ) {
							right = true;
						}
						return true;
					case MotionEvent.ACTION_UP:
						if( spaceControl == true ) {
							right = false;
							capsule.unsetEffects();
						}
						return true;
				}
				return false;
			}
		} );
	}

	public void initScene() {
		super.onInitScene();

		// Both models are parsed before their roots are added to the scene. The loading dialog
		// opened in onCreateSetContentView is dismissed only after this is done.
		world.loadWorld( getApplicationContext() );
		capsule.loadModel( getApplicationContext() );
		scene.addChild( world.desert );
		scene.addChild( capsule.kapsel );
		capsule.buildRocket();
		world.buildLaunchWorld();
		scene.backgroundColor().setAll( Red, Green, Blue, 0 );
		scene.lightingEnabled( false );
		// A far plane of 20000 keeps models visible while the desert is moved thousands of units
		// away.
		scene.camera().frustum.zFar( 20000 );
		scene.camera().position.z = 15.3f;
		dialog.dismiss();
	}

	/**
	 * Apart from the launchRocket and abortLaunch calls, each button only sets flags after a chain
	 * of phase checks, and later updateScene calls do the work. Liftoff needs a flight that has
	 * not landed, aborted or been blocked. Parachute needs inFlight with launch already false.
	 * Retro needs space and separation. Abort works only before separation, and it sets
	 * blockLaunch so liftoff cannot run again.
	 */
	public void checkBTN( View view ) {
		switch( view.getId() ) {
			case R.id.liftoffBTN:
				if( space == false )
				{
					if( launch == false )
					{
						if( ( landed == false ) && ( abort == false ) && ( blockLaunch == false ) )
						{
							capsule.launchRocket();
							launch = true;
							inFlight = true;
						}
					}
				}
				break;
			case R.id.parachuteBTN:
				if( space == false )
				{
					if( launch == false )
					{
						if( ( inFlight == true ) && ( landed == false ) && ( abort == false ) )
						{
							parachute = true;
						}
					}
				}
				break;
			case R.id.retroBTN:
				if( space == true )
				{
					if( seperate == true )
					{
						if( ( landed == false ) && ( abort == false ) )
						{
							retro = true;
						}
					}
				}
				break;
			case R.id.abort_BTN:
				if( seperate == false )
				{
					if( inFlight == true )
					{
						if( ( landed == false ) && ( abort == false ) && ( blockLaunch == false ) )
						{
							capsule.abortLaunch();
							abort = true;
							blockLaunch = true;
						}
					}
				}
				break;
		}
	}

	public boolean onTouchEvent( MotionEvent me ) {
		// Move deltas are measured from the previous event. For example, dragging 100 px right
		// gives xd = 100 and touchTurn = -0.5, which is passed to rotateY on the next update.
		if( me.getAction() == MotionEvent.ACTION_DOWN ) {
			xpos = me.getX();
			ypos = me.getY();
		} else
		if( me.getAction() == MotionEvent.ACTION_UP ) {
			xpos = -1;
			ypos = -1;
			touchTurn = 0;
			touchTurnUp = 0;
		} else
		if( me.getAction() == MotionEvent.ACTION_MOVE ) {
			float xd = me.getX() - xpos;
			float yd = me.getY() - ypos;

			xpos = me.getX();
			ypos = me.getY();

			synchronized( this ) {
				touchTurn = xd / -200f;
				touchTurnUp = yd / -200f;
			}
		} else {
			// Actions other than down, up and move go to the base handler after a 15 ms pause.
			try {
				Thread.sleep( 15 );
			}
			catch( Exception e ) {}

			return super.onTouchEvent( me );
		}
		return true;
	}

	public void updateScene() {
		super.updateScene();
		if( spaceControl == true ) {
			if( ( up == false ) || ( down == false ) || ( left == false ) || ( right == false ) ) {
				capsule.unsetEffects();
			}

			// The pitch buttons swap meaning across 180 degrees. Below 180 the up flag calls
			// capsule.down(), and above 180 it calls capsule.up(). At exactly 180 neither pitch
			// call runs.
			if( capsule.kapsel.rotation().x < 180 ) {
				if( up == true ) {
					capsule.down();
				}
				if( down == true ) {
					capsule.up();
				}
			} else
			if( capsule.kapsel.rotation().x > 180 ) {
				if( up == true ) {
					capsule.up();
				}
				if( down == true ) {
					capsule.down();
				}
			}
			if( right == true ) {
				capsule.right();
			}
			if( left == true ) {
				capsule.left();
			}
			// Only an exact 360 wraps back to 0.
			if( capsule.kapsel.rotation().x == 360 ) {
				capsule.kapsel.rotation().x = 0;
			}
		}

		// Each touch turn is applied once, then cleared. The lock keeps a move from landing between
		// the read and the clearing.
		synchronized( this ) {
			if( touchTurn != 0 ) {
				scene.camera().position.rotateY( touchTurn );
				touchTurn = 0;
			}

			if( touchTurnUp != 0 ) {
				scene.camera().position.rotateX( touchTurnUp );
				touchTurnUp = 0;
			}
		}

		// Launch lowers the desert one unit per update from its start at -13. The space scene
		// therefore appears after 1487 updates (y = -1500) and separation after 2987 updates (y =
		// -3000). The sky darkens only below -1550, after the switch to space.
		if( launch == true ) {
			world.launch();
			if( world.desert.position().y < -1550 ) {
				Red--;
				Green--;
				Blue--;
				scene.backgroundColor().setAll( Red, Green, Blue, 0 );
			}
			if( world.desert.position().y == -1500 ) {
				space = true;
				world.setSpaceScene();
				world.desert.position().z = 1800;
			}
			if( world.desert.position().y == -3000 ) {
				capsule.seperateLES();
				seperate = true;
				launch = false;
			}
		}

		// The abort flag is handled once: it ends the launch, calls removeRedstone and hands over
		// to the escape phase.
		if( abort == true ) {
			launch = false;
			capsule.removeRedstone();
			escape = true;
			abort = false;
		}

		// Escape lowers the desert two units per update for 150 updates, which is 300 units. It
		// then calls removeLES and deployParachute and starts an abort sink.
		if( escape == true ) {
			if( escapeTime < 150 ) {
				world.abortLaunch();
				escapeTime++;
			} else {
				capsule.removeLES();
				capsule.deployParachute();
				sink = true;
				abortSink = true;
				escape = false;
				paraActive = true;
			}
		}

		// parachuteSink raises the desert 0.5 per update, so the exact targets below are reachable
		// from any integer y. A sink from -1500 reaches 38.5 after 3077 updates. An abort sink
		// that began outside space ends at -6.5. One that began in space restores the launch
		// scenery at -1500 and ends at 38.5.
		if( sink == true ) {
			world.parachuteSink();
			if( ( paraActive == true ) && ( abortSink == false ) ) {
				if( world.desert.position().y == 38.5 ) {
					capsule.removeParachute();
					inFlight = false;
					landed = true;
					sink = false;
				}
			} else
			if( ( paraActive == true ) && ( abortSink == true ) ) {
				if( space == true ) {
					if( world.desert.position().y == -1500 ) {
						world.removeSpaceScene();
					}
					if( world.desert.position().y == 38.5 ) {
						capsule.removeParachute();
						inFlight = false;
						landed = true;
						sink = false;
					}
				} else {
					if( world.desert.position().y == -6.5 ) {
						capsule.removeParachute();
						inFlight = false;
						landed = true;
						sink = false;
					}
				}
			}
		}

		// Runs on every update once separation has happened. It keeps spaceControl on and removes
		// the LES once getLESposition returns exactly 100.
		if( seperate == true ) {
			capsule.seperateLES();
			capsule.removeRedstone();
			spaceControl = true;
			if( capsule.getLESposition() == 100 ) {
				capsule.unsetLESflame();
				capsule.removeLES();
			}
		}

		// From separation at y = -3000, retro raises the desert two units per update. The launch
		// scenery returns after 750 updates (y = -1500), and removeRetro is called on every update
		// after the first 100. If no parachute is active, the capsule explodes at y = -500, after
		// 1250 updates.
		if( retro == true ) {
			spaceControl = false;
			capsule.fireRetro();
			world.retroFire();
			if( world.desert.position().y == -1500 ) {
				world.removeSpaceScene();
				space = false;
			}
			if( retroTime < 100 ) {
				retroTime++;
			} else {
				capsule.removeRetro();
			}
			if( ( world.desert.position().y == -500 ) && ( paraActive == false ) ) {
				capsule.explode();
				exploded = true;
			}
		}

		// After an explosion, retro keeps raising the desert until it passes 38.5. From -500 that
		// happens at y = 40, 270 updates later, and then the capsule is taken out of the scene.
		if( ( world.desert.position().y > 38.5 ) && ( exploded == true ) ) {
			retro = false;
			capsule.removeExplosion();
			scene.removeChild( capsule.kapsel );
		}

		// A parachute request resets the capsule's rotation, cancels any retro burn and starts the
		// sink with paraActive set.
		if( parachute == true ) {
			capsule.resetRotation();
			capsule.deployParachute();
			sink = true;
			retro = false;
			paraActive = true;
			parachute = false;
		}

		// A 10 ms pause at the end of each update slows the simulation rate.
		try {
			Thread.sleep( 10 );
		}
		catch( Exception e ) {}
	}
}
