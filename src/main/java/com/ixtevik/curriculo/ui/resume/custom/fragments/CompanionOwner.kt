/*
 * Declares a class with no state or methods, only an empty companion object.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

class CompanionOwner {
    companion object
}
