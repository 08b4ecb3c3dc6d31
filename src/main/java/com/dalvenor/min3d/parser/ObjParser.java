/*
 * Builds an Object3dContainer from a Wavefront OBJ raw resource. parse walks the OBJ lines,
 * collecting v and vt entries into lists shared by the whole file. On mtllib it calls
 * readMaterials, which fills _colors and _textures from the MTL file; later usemtl lines read from
 * those maps, so mtllib has to come before usemtl. Both methods get their lines from read. Each
 * child object gets its own vertex and uv lists, built from the distinct corner strings of its f
 * lines. getParsedObject returns the container, which stays empty until parse has run.
 */
package com.dalvenor.min3d.parser;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.vos.Color4;
import com.dalvenor.min3d.vos.Number3d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a Wavefront OBJ raw resource: v, vt and f lines; o or g starts a child object; mtllib
 * names the MTL file, read as the raw resource whose name has the dot turned into an underscore;
 * usemtl gives the child that material's Kd colour and its map_Kd texture, the drawable named by
 * the file's base name.
 */
public class ObjParser implements IParser {
    private final Resources _resources;
    private final String _resourceID;
    private final String _packageID;
    private final Object3dContainer _parsedObject = new Object3dContainer();
    /**
     * Keyed by material name: _colors holds the Kd colour and _textures the texture's base name.
     * readMaterials fills both, and usemtl in parse reads them.
     */
    private final HashMap<String, Color4> _colors = new HashMap<>();
    private final HashMap<String, String> _textures = new HashMap<>();

    public ObjParser(Resources resources, String resourceID) {
        _resources = resources;
        _resourceID = resourceID;
        // resourceID must contain ':'. The part before it, for example "com.dalvenor.mercurysim"
        // in "com.dalvenor.mercurysim:raw/ship_obj", is the package used to look up the MTL file
        // and the texture drawables.
        _packageID = resourceID.substring(0, resourceID.indexOf(':'));
    }

    @Override
    public void parse() {
        // These lists span the whole file because OBJ indices count over every v and vt line read
        // so far, not per object.
        ArrayList<Number3d> vertices = new ArrayList<>();
        ArrayList<Number3d> uvs = new ArrayList<>();
        // Maps a corner's exact text to its index in the current object. "1/1/1" and "1" are
        // therefore separate vertices even though they share position 1. The map is cleared for
        // each new object because indices restart there.
        HashMap<String, Integer> corners = new HashMap<>();
        Object3d object = null;
        for (String[] words : read(_resourceID)) {
            if (words[0].equals("v")) {
                vertices.add(new Number3d(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3])));
            } else if (words[0].equals("vt")) {
                uvs.add(new Number3d(Float.parseFloat(words[1]), Float.parseFloat(words[2]), 0));
            } else if (words[0].equals("mtllib")) {
                // For example, "ship.mtl" becomes "ship_mtl"; every dot in the name is replaced,
                // not just the last one.
                readMaterials(words[1].replace('.', '_'));
            } else if (words[0].equals("o") || words[0].equals("g")
                    || (object == null && (words[0].equals("usemtl") || words[0].equals("f")))) {
                // A usemtl or f that arrives before any o or g still gets a child to land in.
                object = new Object3d();
                _parsedObject.addChild(object);
                corners.clear();
            }
            // This is a separate if rather than part of the chain above, so that a usemtl or f
            // that has just created the object is still handled on the same line.
            if (words[0].equals("usemtl")) {
                Color4 color = _colors.get(words[1]);
                object.color().setAll(color.r, color.g, color.b, color.a);
                object.textureName = _textures.get(words[1]);
                if (object.textureName != null) {
                    // For example, "com.dalvenor.mercurysim:drawable/sea" is looked up when map_Kd
                    // named textures/sea.png.
                    int id = _resources.getIdentifier(_packageID + ":drawable/" + object.textureName, null, null);
                    object.texture = BitmapFactory.decodeResource(_resources, id);
                }
            } else if (words[0].equals("f")) {
                // The face has one slot per word after "f", so a triangle gets 3 slots and a quad
                // 4.
                int[] face = new int[words.length - 1];
                for (int i = 0; i < face.length; i++) {
                    // A corner "a/b/c" joins vertex a and texture coordinate b, both counted
                    // from 1; each distinct pair becomes one vertex of the object.
                    Integer index = corners.get(words[i + 1]);
                    if (index == null) {
                        String[] abc = words[i + 1].split("/");
                        // The new index is the current vertex count, and one uv is added alongside
                        // each vertex, so vertices and uvs stay the same length.
                        index = object.vertices.size();
                        corners.put(words[i + 1], index);
                        object.vertices.add(vertices.get(Integer.parseInt(abc[0]) - 1));
                        // A corner with no texture part, such as "2//1" (empty second field) or
                        // "1" (one field), gets the uv (0, 0, 0) so the uvs list keeps pace with
                        // the vertices.
                        object.uvs.add(abc.length > 1 && !abc[1].isEmpty() ? uvs.get(Integer.parseInt(abc[1]) - 1) : new Number3d());
                    }
                    face[i] = index;
                }
                object.faces.add(face);
            }
        }
    }

    private void readMaterials(String name) {
        String material = null;
        // Kd and map_Kd lines are filed under the most recent newmtl name; before the first
        // newmtl, that name is null.
        for (String[] words : read(_packageID + ":raw/" + name)) {
            if (words[0].equals("newmtl")) {
                material = words[1];
            } else if (words[0].equals("Kd")) {
                // Each channel is scaled from 0..1 to 0..255 and rounded, with alpha fixed at 255.
                // For example, Kd 0 0.5 1 becomes 0, 128, 255.
                _colors.put(material, new Color4(Math.round(Float.parseFloat(words[1]) * 255),
                        Math.round(Float.parseFloat(words[2]) * 255), Math.round(Float.parseFloat(words[3]) * 255), 255));
            } else if (words[0].equals("map_Kd")) {
                // Strips the directories and then the extension, so "textures/sea.png" becomes
                // "sea"; the name must contain a dot.
                String file = words[1].substring(words[1].lastIndexOf('/') + 1);
                _textures.put(material, file.substring(0, file.lastIndexOf('.')));
            }
        }
    }

    /**
     * The resource's lines that hold words, each split into its words.
     */
    private ArrayList<String[]> read(String resourceID) {
        ArrayList<String[]> lines = new ArrayList<>();
        // The full "package:type/name" string goes in as the name, so defType and defPackage stay
        // null.
        int id = _resources.getIdentifier(resourceID, null, null);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(_resources.openRawResource(id)))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Trimming first means a blank line splits to a single empty word. That line, and
                // any line starting with "#", is skipped.
                String[] words = line.trim().split("\\s+");
                if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                    lines.add(words);
                }
            }
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked one naming the resource, so callers
            // need no throws clause.
            throw new RuntimeException("Cannot read " + resourceID, e);
        }
        return lines;
    }

    @Override
    public Object3dContainer getParsedObject() {
        return _parsedObject;
    }
}
