package fr.cyneza.tiw6.tortues.serveur.race;

import java.util.Random;

/**
 * Tortue dont la vitesse déclinée à chaque top est aléatoire entre une vitesse minimum et une vitesse maximum.
 */
public class TortueDistraite extends Tortue {

    private int minSpeed;

    private int maxSpeed;

    private Random random = new Random();

    public TortueDistraite(int id, int minSpeed, int maxSpeed) {
        this.id = id;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    /**
     * Replaces the speeds array lookup, which stays unset for this type.
     */
    @Override
    public int currentSpeed(long top) {
        // Requires maxSpeed greater than minSpeed, and the result is in [minSpeed, maxSpeed), so
        // maxSpeed itself is never drawn.
        return random.nextInt(maxSpeed-minSpeed)+minSpeed;
    }
}
