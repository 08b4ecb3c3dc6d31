/*
 * Loads a rocket model and a flame model from raw OBJ resources, each at unit scale and the
 * origin. It shows the flame by attaching it as a child of the rocket, so the flame follows the
 * rocket's transform, and hides it by detaching it. loadModel must run before setFlame or
 * unsetFlame, because both use the parsed objects.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class MercuryRocket
{
	private IParser			raketeOBJ;
	public Object3dContainer	rakete;
	private IParser			flamer;
	public Object3dContainer	flame;

	public void loadModel( final Context context ) {

		raketeOBJ = Parser.createParser( Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/rakete_obj", true );
		raketeOBJ.parse();

		flamer = Parser.createParser( Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/flame_obj", true );
		flamer.parse();
		flame = flamer.getParsedObject();

		rakete = raketeOBJ.getParsedObject();
		rakete.scale().x = rakete.scale().y = rakete.scale().z = 1;
		rakete.position().setAll( 0, 0, 0 );

		flame.scale().x = flame.scale().y = flame.scale().z = 1;
		flame.position().setAll( 0, 0, 0 );
	}

	public void setFlame() {
		rakete.addChild( flame );
	}

	public void unsetFlame() {
		rakete.removeChild( flame );
	}

}
