/*
 * Declares an empty class holding only an empty, unnamed companion object.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

class CompanionContainer {
    companion object
}
