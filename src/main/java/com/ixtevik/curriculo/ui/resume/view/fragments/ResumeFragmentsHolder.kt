/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

class ResumeFragmentsHolder {

    companion object
}
