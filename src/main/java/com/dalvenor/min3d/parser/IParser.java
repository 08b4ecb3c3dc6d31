/*
 * Declares a parser: parse builds the model, and getParsedObject returns its container.
 */
package com.dalvenor.min3d.parser;

import com.dalvenor.min3d.core.Object3dContainer;

public interface IParser {
    void parse();

    Object3dContainer getParsedObject();
}
