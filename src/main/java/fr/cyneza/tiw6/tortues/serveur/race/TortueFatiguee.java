package fr.cyneza.tiw6.tortues.serveur.race;

import java.util.ArrayList;
import java.util.List;

/**
 * Tortue dont la vitesse déclinée à chaque top est décroissante puis croissante.
 * La décélération et l'accélération se faisant à raison d'un même rythme.
 */
public class TortueFatiguee extends Tortue {

    /**
     * Example: initSpeed 5 and rhythm 2 give speeds {5, 3, 1, 0, 2, 4}, then repeat. Rhythm must
     * be positive for the loops to end.
     */
    public TortueFatiguee(int id, int initSpeed, int rhythm) {
        this.id = id;
        int current = initSpeed;
        List<Integer> speedList = new ArrayList<>();
        // décélération
        for (; current > 0; current -= rhythm) {
            speedList.add(current);
        }
        // accélération
        for(current = 0; current < initSpeed; current += rhythm) {
            speedList.add(current);
        }
        // grâce à ce "dédouplage", les vitesses sont bien accessibles par index
        // en revanche elle ne peut pas évoluer de manière dynamique.
        speeds = new int[speedList.size()];
        // Boxed list copied into the primitive array used by currentSpeed.
        for( int i = 0; i < speedList.size(); i++) {
            speeds[i] = speedList.get(i);
        }
    }
}
