/*
 * An empty class whose sole member is a bare companion object.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

class CompanionHost {
    companion object
}
