/*
 * Holds the scenery models and moves them. The sea and the earth are attached as children of the
 * desert, so shifting the desert's y moves the whole scene, and the sea and earth swap as the
 * flight enters or leaves space. loadWorld must run before any other method, because the others
 * use the parsed models.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class WorldScene
{
	public Object3dContainer	erde;
	public Object3dContainer	desert;
	public Object3dContainer	meer;
	private IParser				desertParse;
	private IParser				earth;
	private IParser				sea;


	public void loadWorld( final Context context ) {

		sea = Parser.createParser( Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/sea_obj", true );
		sea.parse();

		desertParse = Parser.createParser( Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/desert_obj", true );
		desertParse.parse();

		earth = Parser.createParser( Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/erde_obj", true );
		earth.parse();

		erde = earth.getParsedObject();

		meer = sea.getParsedObject();
		meer.scale().x = meer.scale().y = meer.scale().z = 6;
		meer.position().setAll( -1000, 0, -80 );
		meer.rotation().y = 180;

		desert = desertParse.getParsedObject();
		desert.scale().x = desert.scale().y = desert.scale().z = 6;
		desert.position().setAll( 0, -13, 0 );
		desert.rotation().x = 270;
		desert.rotation().y = 180;

		erde.scale().x = erde.scale().y = erde.scale().z = 50;
		erde.position().setAll( 0, 0, -600 );
		erde.rotation().x = 180;


	}

	public void buildLaunchWorld() {
		desert.addChild( meer );
	}

	public void removeLaunchWorld() {
		desert.removeChild( meer );
	}

	/**
	 * Swaps the sea for the earth. removeSpaceScene reverses this, restoring the sea before
	 * removing the earth.
	 */
	public void setSpaceScene() {
		removeLaunchWorld();
		desert.addChild( erde );
	}

	public void removeSpaceScene() {
		buildLaunchWorld();
		desert.removeChild( erde );
	}

	/**
	 * The y steps per call are +2 for retro, -1 for launch, -2 for abort and +0.5 for parachute.
	 * RenderActivity tests exact y values, so changing a step can make a target be skipped over.
	 */
	public void retroFire() {
		desert.position().y += 2;
	}

	public void launch() {
		desert.position().y -= 1;
	}

	public void abortLaunch() {
		desert.position().y -= 2;
	}

	public void parachuteSink() {
		desert.position().y += .5;
	}

}
