/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.game.sdk.domain;

public class DesDeclaration {
}
