/*
 * Supplies an Android ExpandableListView with a two-level list of formula topics: group rows come
 * from the header list, and child rows come from the map entry keyed by that header's text.
 * getGroupView and getChildView inflate a row only when the list view passes no reusable view,
 * then fill it. Group rows also get an icon chosen by position from a fixed table and an up or
 * down arrow that follows the expansion state. Each child row gets a click listener that starts
 * WebviewActivty with the child position, group position and row text as extras, but only when the
 * row text equals one of a fixed set of topic titles. The header list and map are held by
 * reference and read on every call, so they must stay consistent with each other while the list is
 * shown.
 */
package com.lannevo.mathformula.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevo.mathformula.Activity.WebviewActivty;
import com.lannevo.mathformula.R;

import java.util.HashMap;
import java.util.List;

/**
 * Positions passed in by the list view are used directly as indexes into Formulaheader and into
 * each child list, so a position is valid only while it is below the current sizes of those lists.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Used to get the layout inflater and to launch WebviewActivty from child clicks; it is kept
     * for the adapter's whole lifetime.
     */
    private Context context;
    /**
     * Group titles in display order; entry i is shown as group position i and is also the key used
     * to find that group's children in child.
     */
    private List<String> Formulaheader;
    /**
     * Maps each group title to its list of child titles; every entry of Formulaheader must be a
     * key here, because the lookups call size() or get() on the result with no null check.
     */
    private HashMap<String, List<String>> child;
    /**
     * Icon per group position, read directly by index in getGroupView; the 15 entries cycle
     * through five backgrounds, so positions 0, 5 and 10 share icon1, and a group position of 15
     * or more throws ArrayIndexOutOfBoundsException.
     */
    private int[] drawableIds = new int[] {
            R.drawable.icon1_background, R.drawable.icon2_background, R.drawable.icon3_background,
            R.drawable.icon4_background, R.drawable.icon5_background, R.drawable.icon1_background,
            R.drawable.icon2_background, R.drawable.icon3_background, R.drawable.icon4_background,
            R.drawable.icon5_background, R.drawable.icon1_background, R.drawable.icon2_background,
            R.drawable.icon3_background, R.drawable.icon4_background, R.drawable.icon5_background
    };

    // constructor
    public ExpandableListAdapter(Context context, List<String> Formulaheader, HashMap<String, List<String>> child) {
        // The three references are stored without copying, so later changes to the caller's list
        // or map are seen by the adapter on its next read.
        this.context = context;
        this.Formulaheader = Formulaheader;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        // The group count is the header list size; an empty header list shows no groups.
        return Formulaheader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the group's title, then that title's child list; a title with no key in the map
        // makes HashMap.get return null and size() throw NullPointerException, while an empty list
        // gives a group that expands to nothing.
        return child.get(Formulaheader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the header string itself; getGroupView casts it back to String.
        return Formulaheader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same two-step lookup as getChildrenCount, then indexes the child list; for group 2
        // titled T and childPosition 1, it returns the second entry of child.get(T).
        return child.get(Formulaheader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id, so a group's id changes whenever headers are inserted or
        // removed before it.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so the same id appears under several groups and
        // is unique only when paired with the group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Reports that ids do not follow items across data changes, which fits ids that are just
        // positions.
        return false;
    }

    /**
     * Builds or refills one header row with the title text, a position-based icon and an expansion
     * arrow; the list view calls it for each visible group and may pass back a row it got earlier
     * for another group.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {
        final String group = (String) getGroup(groupPosition);
        // A non-null view is a reused row and is kept as is; its image, text and arrow are
        // overwritten below, so any property set for one group must be set on every call or it
        // leaks into other groups.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list view adds the row itself; parent is still
            // passed so the layout params from list_group are applied.
            view = inflater.inflate(R.layout.list_group, parent, false);
        }

        // Both child views are looked up in the row on every call, since no holder is cached on
        // the view.
        final TextView textView = view.findViewById(R.id.header);
        final ImageView imageview=view.findViewById(R.id.myImageView);
        // The icon comes from drawableIds by position, so group 7 gets icon3_background and group
        // 12 also gets icon3_background; this needs groupPosition below 15.
        imageview.setImageResource(drawableIds[groupPosition]);
        textView.setText(group);
        // The arrow sits at the right end of the title as a compound drawable; both branches set
        // it because a reused row may still carry the arrow from its earlier state.
        if(isExpanded) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.up, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.down, 0);
        }

        return view;
    }

    /**
     * Builds or refills one child row and binds its click behavior; isLastChild is not read, so
     * the last row in a group looks the same as the others.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View view, ViewGroup parent) {
        // The row text is held in a final local so the click listener below uses the title from
        // this binding, not whatever the reused view shows later.
        final String childText = (String) getChild(groupPosition, childPosition);
        // Same reuse rule as getGroupView, here with the list_item layout.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item, parent, false);
        }
        final TextView textView = view.findViewById(R.id.child);

        textView.setText(childText);
        // A new listener is built on every bind and replaces any listener left on a reused row, so
        // a click always uses this call's title and positions.
        textView.setOnClickListener(new View.OnClickListener() {

            // The view parameter of onClick hides the row view and is not read; the method works
            // only from the captured childText, groupPosition and childPosition.
            @Override
            public void onClick(View view) {
                // Each branch compares the row text by exact, case-sensitive equals against one
                // fixed title, and text that matches none of them makes the click do nothing. All
                // branches build the same Intent with the same three extras and differ only in
                // some log lines, so WebviewActivty can tell topics apart only by key, key_group
                // and child_text.
                if(childText.equals("Factoring Formulas")) {
                    // Logs under the tag childposition with the child position appended, for
                    // example Factoring0 for the first child of a group.
                    Log.d("childposition","Factoring" +childPosition);
                    // Each branch builds an explicit Intent aimed at WebviewActivty, using the
                    // context given to the constructor.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    // key holds the child's index within its group and key_group holds the group's
                    // index, both as int extras; a row at group 3, child 2 sends key 2 and
                    // key_group 3.
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    // child_text carries the matched title string itself, so the receiver gets the
                    // exact text that passed the equals check.
                    intent.putExtra("child_text",childText);
                    // The activity is started directly from the click handler with the stored
                    // context.
                    context.startActivity(intent);
                } else if(childText.equals("Product Formulas")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if (childText.equals("Roots Formulas")) {
                    // Uses the same childposition tag with a root prefix, for example root1 when
                    // the row is the second child.
                    Log.d("childposition","root" +childPosition);
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Powers Formulas")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("logarithm Formulas")) {
                    // This title is matched with a lowercase first letter, so a row reading
                    // Logarithm Formulas would match no branch and do nothing.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Useful equations")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Complex numbers")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if (childText.equals("Binomial theorem")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Limits Formulas")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    // The log call here comes after the extras are put but before the start; its
                    // place does not change the Intent that is sent.
                    Log.d("childposition","limits" +childPosition);
                    context.startActivity(intent);
                } else if(childText.equals("Properties of Derivative")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);

                } else if(childText.equals("General Derivative Formulas")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);

                } else if(childText.equals("Trigonometric functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);

                }
                else if(childText.equals("Inverse Trigonometric functions")) {
                    // equals compares whole strings, so this title gets its own branch and is not
                    // caught by the earlier Trigonometric functions branch even though it contains
                    // that text.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else  if(childText.equals("Hyperbolic functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else  if(childText.equals("Inverse Hyperbolic funtions")) {
                    // Whole-string matching also keeps this title apart from Hyperbolic functions
                    // above.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    // Logs with the root prefix under the childposition tag, so its log lines read
                    // the same as those from the Roots Formulas branch and are told apart only by
                    // position.
                    Log.d("childposition","root" +childPosition);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Properties of integration")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Integration of Rational Functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Integration of Trigonometric Functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Integration of Hyperbolic Functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Integration of Exponential and log functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("General")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if(childText.equals("Table of angle")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Angle transformation")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if (childText.equals("Half/Double/Multiple angle")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Sum of functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Product of functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Powers of functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Basics")) {
                    // Matches Basics with no trailing space; a later branch matches Basics
                    // followed by one space, so the two titles are distinguished only by that
                    // space.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    // Logs under the tag child, not childposition, for example basic0 for the
                    // first child.
                    Log.d("child","basic"+ childPosition);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Sine rule Cosine rule")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }   else if(childText.equals("Eulers formula")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Allied angle table")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Negative angle identities")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }else if(childText.equals("Isosceles Triangle")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Equilateral Triangle")) {
                    Intent intent=new Intent(context, WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Square")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Rectangle")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Rhombus")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Parallelogram")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("trapezoid")) {
                    // Matched in lowercase, so the row text must read exactly trapezoid for the
                    // click to start the activity.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Cone")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    // Logs cone plus the child position under the childposition tag, for example
                    // cone2 for the third child.
                    Log.d("childposition","cone"+ childPosition);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Sphere")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Cylinder")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Properties of Laplace Transform")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Functions of Laplace Transform")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Arithmetic series")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if(childText.equals("Geometric series")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if(childText.equals("Finite series")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Binomial series")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if(childText.equals("Power series expansions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Fourier series")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if(childText.equals("Lagrange Newtons Interpolation")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Newtons forward/backward difference")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Numerical integration")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Roots of equation")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("2-D coordinate system")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Circle")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Ellipse")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Hyperbola")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Parabola")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Vector identities")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }
                else if(childText.equals("Permutations")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Combinations")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Basics ")) {
                    // Reached only for Basics with one trailing space; plain Basics is taken by
                    // the earlier branch, which sends the same kind of Intent.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Expectation")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Variance")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Distributions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Fourier transform operations")) {
                    // Fourier titles are matched whole, so Fourier series, Fourier transform
                    // operations and Table of Fourier transform each land in their own branch, and
                    // all three produce identical Intents apart from their extras' values.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Table of Fourier transform")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                } else if(childText.equals("Beta functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Gamma functions")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Beta-Gamma relation")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Properties of z-transform")) {
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }  else if(childText.equals("Common pairs")) {
                    // Last branch of the chain; no else follows, so a title not listed anywhere
                    // above falls through and the click is ignored.
                    Intent intent=new Intent(context,WebviewActivty.class);
                    intent.putExtra("key",childPosition);
                    intent.putExtra("key_group",groupPosition);
                    intent.putExtra("child_text",childText);
                    context.startActivity(intent);
                }

            }

        });

        // The same row view is returned whether it was inflated or reused, now showing this
        // child's text and carrying its listener.
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported selectable; launching itself is handled by the click listener
        // set on the row's TextView in getChildView.
        return true;
    }

}
