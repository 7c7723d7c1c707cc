package com.velroria.ztl;

import com.velroria.ztl.page.Main2Activity;

import org.junit.Test;

/**
 * The README's start command (mvn test -Dtest=Start): starts the launcher activity as Android
 * would, agrees to the privacy terms, lets the launch chain run to Main2Activity and prints it.
 */
public class Start extends AppTestBase {

    @Test
    public void start() {
        Main2Activity home = launchToTabs();
        System.out.println("== " + home.getClass().getSimpleName());
        System.out.print(texts(home.getWindow().getDecorView()));
    }
}
