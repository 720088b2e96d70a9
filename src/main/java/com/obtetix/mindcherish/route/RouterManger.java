/*
 * RouterManger is a lazily created singleton that maps path strings to Redirect handlers. Callers
 * register handlers first, and action later looks up a route's path and hands the route to the
 * matching handler.
 */
package com.obtetix.mindcherish.route;

import android.content.Context;

import java.util.HashMap;

public class RouterManger {

    private static RouterManger mRouterManger;

    private HashMap<String,Redirect> routeMap=new HashMap<String,Redirect>();

    private RouterManger(){



    }

    public static RouterManger getInstance(){
        if(mRouterManger==null){
            mRouterManger= new RouterManger();
        }
        return mRouterManger;
    }


    /**
     * Returns false when no handler is registered for the route's path; otherwise it returns
     * whatever the handler returns.
     */
    public boolean action(Context mContext,Route route){
        Redirect redirect=routeMap.get(route.getPath());
        if(redirect==null){
            return false;
        }
        boolean result= redirect.execute(mContext,route);
        return result;
    }




    /**
     * Registering a second handler for the same path replaces the first.
     */
    public void register(String path,Redirect rout){
        routeMap.put(path,rout);
    }




}
