package fr.cyneza.tiw6.tortues.serveur.race;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * Service à partir duquel les courses récupèrent le top (unité de temps) actuel de la simulation.
 */
@Component
public class ClockService {

    /**
     * Number of seconds in one top.
     */
    private static final int step = 3;

    private Date startDate;

    public ClockService() {
        startDate = new Date();
    }

    /**
     * Example: 7500 ms after start gives 7500/1000 = 7, then 7/3 = 2 with integer division.
     */
    public long getCurrentTop() {
        Date curDate = new Date();
        return (curDate.getTime() - startDate.getTime())/1000/step;
    }

}
