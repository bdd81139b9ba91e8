/*
 * Defines a class with no members apart from its empty, unnamed companion object.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

class CompanionHolder {
    companion object
}
