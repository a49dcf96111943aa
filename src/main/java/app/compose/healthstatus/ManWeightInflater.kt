/*
 * Builds the view binding for the male body-composition graph layout by hand. It inflates the
 * layout, attaches the root to the parent only when asked, then resolves twenty-five child views
 * by ID in a fixed order, with each lookup nested inside the null check of the one before. The
 * first lookup that returns null ends the chain with a NullPointerException naming that resource,
 * so a layout missing several views reports only the earliest one in this order. The object is
 * itself the factory function type that AndroidViewBinding expects, and ManWeightGraph in
 * WeightGraph.kt passes it in that role.
 */
package app.compose.healthstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.proyecto.sportclub.custom.R
import com.zalnerix.health.databinding.LayoutPersonManWeightPartDataGraphBinding

// Inflates the man layout and binds its views, failing on the first missing one.
internal object ManWeightInflater : (LayoutInflater, ViewGroup, Boolean) -> LayoutPersonManWeightPartDataGraphBinding {
  /**
   * Returns a fully populated binding or throws; it never returns a partial binding. The parent
   * supplies layout parameters during inflation and, only when attachToParent is true, also
   * becomes the container of the root. The checks run strictly one after another, so the order
   * decides which error is reported. For example, if guideline and selectorAbdomen are both
   * absent, the sixth lookup fails first and the message names guideline.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LayoutPersonManWeightPartDataGraphBinding {
    // Passing false makes inflate return the layout's own root instead of the parent, while the
    // root still gets layout parameters generated from parent. The binding needs that root, so
    // attaching is done separately below.
    val root = inflater.inflate(R.layout.layout_person_man_weight_part_data_graph, parent, false)
    // The root is added before any lookup runs, so when attachToParent is true and a later check
    // throws, the root is already a child of parent.
    if (attachToParent) {
      parent.addView(root)
    }
    // view1 and root are the same object. Every later lookup searches this view and its
    // descendants. The cast to ConstraintLayout happens only in the return, after all twenty-five
    // lookups have passed.
    val view1 = root
    // First of twenty-five lookups. A null result means the inflated hierarchy has no view with
    // that ID, and control jumps to the else branch at the same nesting depth.
    val view2 = root.findViewById<TextView>(R.id.greaseAbdomen)
    if(view2!=null){
      val view3 = view1.findViewById<TextView>(R.id.greaseLeftArm)
      if(view3!=null){
        val view4 = view1.findViewById<TextView>(R.id.greaseLeftLeg)
        if(view4!=null){
          val view5 = view1.findViewById<TextView>(R.id.greaseRightArm)
          if(view5!=null){
            val view6 = view1.findViewById<TextView>(R.id.greaseRightLeg)
            if(view6!=null){
              // guideline, both icon frames, personIcon and the four selector LinearLayouts are
              // required just like the rest, but the constructor below takes no reference to them.
              // Their checks only enforce that the views are present.
              val view7 = view1.findViewById<Guideline>(R.id.guideline)
              if(view7!=null){
                val view8 = view1.findViewById<FrameLayout>(R.id.icon_left)
                if(view8!=null){
                  val view9 = view1.findViewById<FrameLayout>(R.id.icon_right)
                  if(view9!=null){
                    val view10 = view1.findViewById<TextView>(R.id.muscleAbdomen)
                    if(view10!=null){
                      val view11 = view1.findViewById<TextView>(R.id.muscleLeftArm)
                      if(view11!=null){
                        val view12 = view1.findViewById<TextView>(R.id.muscleLeftLeg)
                        if(view12!=null){
                          val view13 = view1.findViewById<TextView>(R.id.muscleRightArm)
                          if(view13!=null){
                            val view14 = view1.findViewById<TextView>(R.id.muscleRightLeg)
                            if(view14!=null){
                              // person_filled and person_stroke are the two ImageViews whose
                              // drawables the composables in WeightGraph.kt set to the man or
                              // woman artwork.
                              val view15 = view1.findViewById<ImageView>(R.id.person_filled)
                              if(view15!=null){
                                val view16 = view1.findViewById<FrameLayout>(R.id.personIcon)
                                if(view16!=null){
                                  val view17 = view1.findViewById<ImageView>(R.id.person_stroke)
                                  if(view17!=null){
                                    val view18 = view1.findViewById<ImageView>(R.id.selectorAbdomen)
                                    if(view18!=null){
                                      val view19 = view1.findViewById<LinearLayout>(R.id.selectorLeftArm)
                                      if(view19!=null){
                                        val view20 = view1.findViewById<ImageView>(R.id.selectorLeftArmArrow)
                                        if(view20!=null){
                                          val view21 = view1.findViewById<LinearLayout>(R.id.selectorLeftLeg)
                                          if(view21!=null){
                                            val view22 = view1.findViewById<ImageView>(R.id.selectorLeftLegArrow)
                                            if(view22!=null){
                                              val view23 = view1.findViewById<LinearLayout>(R.id.selectorRightArm)
                                              if(view23!=null){
                                                val view24 = view1.findViewById<ImageView>(R.id.selectorRightArmArrow)
                                                if(view24!=null){
                                                  val view25 = view1.findViewById<LinearLayout>(R.id.selectorRightLeg)
                                                  if(view25!=null){
                                                    val view26 = view1.findViewById<ImageView>(R.id.selectorRightLegArrow)
                                                    if(view26!=null){
                                                      // Arguments are positional and must follow the
                                                      // constructor's parameter order: the root, the five
                                                      // grease TextViews, the five muscle TextViews,
                                                      // person_filled, person_stroke, selectorAbdomen,
                                                      // then the four arrow ImageViews, eighteen in all.
                                                      // Swapping two views of the same type would still
                                                      // compile but would bind the wrong field.
                                                      return LayoutPersonManWeightPartDataGraphBinding(view1 as ConstraintLayout, view2, view3, view4, view5, view6, view10, view11, view12, view13, view14, view15, view17, view18, view20, view22, view24, view26)
                                                    }
                                                    else{
                                                      // Reached only after the first twenty-four lookups
                                                      // succeed. getResourceName turns the ID into its
                                                      // full package:type/entry name, so the message shows
                                                      // which view the layout lacks.
                                                      throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorRightLegArrow)}")
                                                    }
                                                  }
                                                  else{
                                                    throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorRightLeg)}")
                                                  }
                                                }
                                                else{
                                                  throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorRightArmArrow)}")
                                                }
                                              }
                                              else{
                                                throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorRightArm)}")
                                              }
                                            }
                                            else{
                                              throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorLeftLegArrow)}")
                                            }
                                          }
                                          else{
                                            throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorLeftLeg)}")
                                          }
                                        }
                                        else{
                                          throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorLeftArmArrow)}")
                                        }
                                      }
                                      else{
                                        throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorLeftArm)}")
                                      }
                                    }
                                    else{
                                      throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.selectorAbdomen)}")
                                    }
                                  }
                                  else{
                                    throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.person_stroke)}")
                                  }
                                }
                                else{
                                  throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.personIcon)}")
                                }
                              }
                              else{
                                throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.person_filled)}")
                              }
                            }
                            else{
                              throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.muscleRightLeg)}")
                            }
                          }
                          else{
                            throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.muscleRightArm)}")
                          }
                        }
                        else{
                          throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.muscleLeftLeg)}")
                        }
                      }
                      else{
                        throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.muscleLeftArm)}")
                      }
                    }
                    else{
                      // Ninth lookup. All grease views are checked before any muscle view, so a
                      // layout missing one of each reports the grease view.
                      throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.muscleAbdomen)}")
                    }
                  }
                  else{
                    throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.icon_right)}")
                  }
                }
                else{
                  throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.icon_left)}")
                }
              }
              else{
                throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.guideline)}")
              }
            }
            else{
              throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.greaseRightLeg)}")
            }
          }
          else{
            throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.greaseRightArm)}")
          }
        }
        else{
          throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.greaseLeftLeg)}")
        }
      }
      else{
        throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.greaseLeftArm)}")
      }
    }
    else{
      // Outermost failure path: greaseAbdomen is the first view searched, so no other lookup has
      // run when this throws.
      throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(R.id.greaseAbdomen)}")
    }
  }
}
